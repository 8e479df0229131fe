/*
 * Binds CountedItem cells for flow statistics. Each cell shows the label, and the count is loaded
 * through GlideApp as a drawable resource id into the icon. Only the first cell gets a badge. The
 * constructor is protected and passes layout id 0. Glide loads are tied to the fragment field.
 */
package cn.lansatec.smartbusiness.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.local.CountedItem;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.net.GlideRequestBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 流量统计
 */

public class FlowStatisticsAdapter extends BaseQuickAdapter<CountedItem, BaseViewHolder> {
    Fragment fragment;

    protected FlowStatisticsAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, CountedItem item) {
        holder.setText(R.id.name, item.getLabel());
        GlideRequestBuilder<Drawable> requestBuilder = GlideApp.withFragment(fragment).loadResourceId(item.getCount());
        requestBuilder.placeholder(R.mipmap.ic_sb_no_network);
        requestBuilder.into((ImageView) holder.getView(R.id.icon));

        if (holder.getAdapterPosition() == 0) {
            // Only the badge's visibility and text change here, and its background stays as the
            // layout sets it. For example, 120 shows "99+".
            holder.setGone(R.id.badge, item.getPosition() > 0);
            holder.setText(R.id.badge, "" + (item.getPosition() > 99 ? "99+" : item.getPosition()));
        }
    }
}
