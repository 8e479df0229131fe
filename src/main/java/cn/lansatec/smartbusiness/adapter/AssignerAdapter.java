/*
 * Binds UserSelectItem rows for choosing an assigner. Name and description go into two text views,
 * and the select mark is visible only for selected items. A changed selection therefore shows only
 * once the row is bound again.
 */
package cn.lansatec.smartbusiness.adapter;

import android.support.annotation.Nullable;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.item.UserSelectItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AssignerAdapter extends BaseQuickAdapter<UserSelectItem, BaseViewHolder> {

    public AssignerAdapter(int layoutResId, @Nullable List<UserSelectItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserSelectItem item) {
        holder.setText(R.id.user_name, item.getName());
        holder.setText(R.id.name, item.getDescription());
        holder.setVisible(R.id.select, item.isSelected());
    }

}
