/*
 * Shows a list of portrait images. Each NamedSwitch's title is the source string Glide loads,
 * sized to the ImageView's current width and height, with a no-face placeholder. The cover view
 * over a portrait follows the item's on state.
 */
package cn.lansatec.smartbusiness.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.local.NamedSwitch;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.net.GlideRequestBuilder;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 底片List
 */

public class HeadPortraitAdapter extends BaseQuickAdapter<NamedSwitch, BaseViewHolder> {
    BaseActivity activity;

    public HeadPortraitAdapter(int layoutResId, @Nullable List<NamedSwitch> rangeFulls, BaseActivity activity) {
        super(layoutResId, rangeFulls);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, NamedSwitch item) {
        ImageView view = helper.getView(R.id.portrait);
        GlideRequestBuilder<Drawable> requestBuilder = GlideApp.withActivity(activity).loadString(item.getTitle());
        requestBuilder.override(view.getWidth(), view.getHeight());
        requestBuilder.placeholder(R.drawable.ic_no_face);
        requestBuilder.into(view);
        // setGone with isOn shows the cover only for items that are switched on. A toggled item
        // needs to be bound again for its cover to change.
        helper.setGone(R.id.cover, item.isOn());

    }
}
