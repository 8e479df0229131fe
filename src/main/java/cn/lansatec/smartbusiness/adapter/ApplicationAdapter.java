/*
 * Binds CountedItem entries to list cells. The label goes to the name text. The item's count is
 * passed to loadResourceId, so it supplies the drawable resource id of the icon, with a no-network
 * placeholder shown until the load finishes. Only the cell at adapter position 0 also shows a
 * numeric badge, and that badge's number comes from the item's position value.
 */
package cn.lansatec.smartbusiness.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.local.CountedItem;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.net.GlideRequestBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ApplicationAdapter extends BaseQuickAdapter<CountedItem, BaseViewHolder> {
    Fragment fragment;

    public ApplicationAdapter(int layoutResId, @Nullable List<CountedItem> data, Fragment fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder holder, CountedItem item) {
        holder.setText(R.id.name, item.getLabel());
        GlideRequestBuilder<Drawable> requestBuilder = GlideApp.withFragment(fragment).loadResourceId(item.getCount());
        requestBuilder.placeholder(R.mipmap.ic_sb_no_network);
        requestBuilder.into((ImageView) holder.getView(R.id.icon));
        if (holder.getAdapterPosition() == 0) {
            // setGone is passed position > 0, so the badge is visible only when that value is
            // positive. For example, 0 hides it and 5 shows it.
            holder.setGone(R.id.badge, item.getPosition() > 0);
            // Values above 99 switch to the rounded-rectangle background and the text "99+". For
            // example, 150 shows "99+" on the wide background, and 7 shows "7" on the round one.
            holder.setBackgroundRes(R.id.badge, item.getPosition() > 99 ? R.drawable.bg_badge_round_rect : R.drawable.bg_badge_round);
            holder.setText(R.id.badge, "" + (item.getPosition() > 99 ? "99+" : item.getPosition()));
        }
    }
}
