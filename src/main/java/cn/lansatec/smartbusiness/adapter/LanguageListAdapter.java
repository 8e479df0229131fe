/*
 * Lists language choices with their labels, and the enable marker is visible only for enabled
 * NamedFlag items. Dividers are hidden on the last row.
 */
package cn.lansatec.smartbusiness.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.local.NamedFlag;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LanguageListAdapter extends BaseQuickAdapter<NamedFlag, BaseViewHolder> {
    /**
     * The same list given to the constructor, which convert uses to find the last row. It must be
     * the list the adapter shows and not null, or the size check reads the wrong count or throws.
     */
    List<NamedFlag> items;

    public LanguageListAdapter(int layoutResId, @Nullable List<NamedFlag> data, Fragment fragment) {
        super(layoutResId, data);
        this.items = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, NamedFlag item) {
        holder.setText(R.id.name, item.getLabel());
        holder.setGone(R.id.enable, item.isEnabled());
        // With 3 items, layout position 2 hides its divider and positions 0 and 1 show it.
        if (holder.getLayoutPosition() == items.size() - 1) {
            holder.setGone(R.id.divider, false);
        } else {
            holder.setGone(R.id.divider, true);
        }
    }
}
