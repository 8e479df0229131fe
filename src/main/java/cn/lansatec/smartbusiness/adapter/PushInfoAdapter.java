/*
 * Binds push-notification rows to a layout chosen by the item's lib type. Types 2, 3 and 4 fill a
 * type label and a name that depend on the app's mode, then a time. Type 5 fills a queue length
 * and two status texts instead. Every handled type loads two images from the item's image and
 * thumb URLs and registers listeners on the image views, so clicks reach the adapter's child-click
 * callbacks. Type 2 also shows a receive button whose state follows the item's handled flag.
 */
package cn.lansatec.smartbusiness.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.data.bean.PushInfoBean;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.net.GlideRequestBuilder;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Depends on the host layout holding the view ids each lib-type branch touches, because convert
 * looks them up by id without checking.
 */
public class PushInfoAdapter extends BaseQuickAdapter<PushInfoBean, BaseViewHolder> {

    public PushInfoAdapter(int layoutResId, @Nullable List<PushInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushInfoBean item) {
        switch (item.getLibType()) {
            // Type 2 is the only type with an actionable status button, tv_push_status.
            case 2:
                TextView tvHandle = helper.getView(R.id.tv_push_status);
                // Mode one hides the button and shows the item title. Mode two shows the button
                // and the display name. If neither mode is active, the type label, the name and
                // the button are left as the layout or a recycled holder had them.
                if (AppHelper.isModeOne()) {
                    tvHandle.setVisibility(View.GONE);
                    helper.setText(R.id.tv_push_type, mContext.getResources().getString(R.string.vip_push));
                    helper.setText(R.id.tv_push_store_name, item.getTitle());
                } else if (AppHelper.isModeTwo()) {
                    tvHandle.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_push_type, mContext.getResources().getString(R.string.buy_push_it));
                    helper.setText(R.id.tv_push_store_name, item.getDisplayName());
                    // An unhandled item gets the receive text, a child-click listener and the
                    // active background. A handled item gets the received text and the gray
                    // background.
                    if (!item.isHandled()) {
                        tvHandle.setText(mContext.getResources().getString(R.string.person_receive));
                        helper.addOnClickListener(R.id.tv_push_status);
                        tvHandle.setBackgroundResource(R.drawable.selector_push_find);
                    } else {
                        tvHandle.setText(mContext.getResources().getString(R.string.str_have_received));
                        // Registering a click listener marks a view clickable again, so a recycled
                        // holder that was bound unhandled before needs this explicit reset.
                        tvHandle.setClickable(false);
                        tvHandle.setBackgroundResource(R.drawable.selector_push_find_gray);
                    }
                }
                helper.setText(R.id.tv_push_status_text, item.getDescription());
                // The time goes through DateUtils.formatDate, so its display format is set there
                // and not in this adapter.
                helper.setText(R.id.tv_push_time, DateUtils.formatDate(item.getTime()));
                ImageView ivBuy = helper.getView(R.id.left_image_view);
                ImageView ivVip = helper.getView(R.id.right_image_view);
                // The left image comes from the image URL and the right from the thumb URL. This
                // split repeats in types 3, 4 and 5.
                GlideRequestBuilder<Drawable> requestBuilder = GlideApp.getRequestManager(mContext).
                        loadString(item.getImageUrl());
                // Requests the image at the view's current pixel size. A view that has not been
                // laid out yet reports 0 for both values.
                requestBuilder.override(ivBuy.getWidth(), ivBuy.getHeight());
                requestBuilder.into(ivBuy);

                GlideRequestBuilder<Drawable> requestBuilderVip = GlideApp.getRequestManager(mContext).
                        loadString(item.getThumbUrl());
                requestBuilderVip.override(ivVip.getWidth(), ivVip.getHeight());
                requestBuilderVip.into(ivVip);
                // Each id is registered for both click and long click, so a handler can tell a tap
                // from a press on either image.
                helper.addOnClickListener(R.id.left_image_view);
                helper.addOnLongClickListener(R.id.left_image_view);
                helper.addOnClickListener(R.id.right_image_view);
                helper.addOnLongClickListener(R.id.right_image_view);
                break;
            // Type 3 fills the tv_face_* views and, unlike types 2 and 4, shows no description
            // text.
            case 3:
                if (AppHelper.isModeOne()) {
                    helper.setText(R.id.tv_push_type, mContext.getResources().getString(R.string.vip_push));
                    helper.setText(R.id.tv_face_store_name, item.getTitle());
                } else if (AppHelper.isModeTwo()) {
                    helper.setText(R.id.tv_push_type, mContext.getResources().getString(R.string.buy_push_it));
                    helper.setText(R.id.tv_face_store_name, item.getDisplayName());
                }
                helper.setText(R.id.tv_face_time, DateUtils.formatDate(item.getTime()));
                ImageView ivBuyFace = helper.getView(R.id.left_image_view);
                ImageView ivVipFace = helper.getView(R.id.right_image_view);
                GlideRequestBuilder<Drawable> requestBuilder2 = GlideApp.getRequestManager(mContext).
                        loadString(item.getImageUrl());
                requestBuilder2.override(ivBuyFace.getWidth(), ivBuyFace.getHeight());
                requestBuilder2.into(ivBuyFace);

                GlideRequestBuilder<Drawable> requestBuilderVip2 = GlideApp.getRequestManager(mContext).
                        loadString(item.getThumbUrl());
                requestBuilderVip2.override(ivVipFace.getWidth(), ivVipFace.getHeight());
                requestBuilderVip2.into(ivVipFace);
                helper.addOnClickListener(R.id.left_image_view);
                helper.addOnLongClickListener(R.id.left_image_view);
                helper.addOnClickListener(R.id.right_image_view);
                helper.addOnLongClickListener(R.id.right_image_view);
                break;
            // Type 4 writes to the tv_unknown_* views.
            case 4:
                if (AppHelper.isModeOne()) {
                    helper.setText(R.id.tv_push_type, mContext.getResources().getString(R.string.vip_push));
                    helper.setText(R.id.tv_unknown_store_name, item.getTitle());
                } else if (AppHelper.isModeTwo()) {
                    helper.setText(R.id.tv_push_type, mContext.getResources().getString(R.string.buy_push_it));
                    helper.setText(R.id.tv_unknown_store_name, item.getDisplayName());
                }
                helper.setText(R.id.tv_unknown_status_text, item.getDescription());
                helper.setText(R.id.tv_unknown_time, DateUtils.formatDate(item.getTime()));
                ImageView ivUnKnownBuy = helper.getView(R.id.left_image_view);
                ImageView ivUnKnownBuyPlace = helper.getView(R.id.right_image_view);
                GlideRequestBuilder<Drawable> requestBuilder3 = GlideApp.getRequestManager(mContext).
                        loadString(item.getImageUrl());
                requestBuilder3.override(ivUnKnownBuy.getWidth(), ivUnKnownBuy.getHeight());
                requestBuilder3.into(ivUnKnownBuy);

                GlideRequestBuilder<Drawable> requestBuilderVip3 = GlideApp.getRequestManager(mContext).
                        loadString(item.getThumbUrl());
                requestBuilderVip3.override(ivUnKnownBuyPlace.getWidth(), ivUnKnownBuyPlace.getHeight());
                requestBuilderVip3.into(ivUnKnownBuyPlace);
                // Only long-click listeners are added for type 4, so taps on its images reach no
                // child-click callback from this bind.
                helper.addOnLongClickListener(R.id.left_image_view);
                helper.addOnLongClickListener(R.id.right_image_view);
                break;
            // Type 5 ignores the mode and shows no type label. Its left image is labelled user and
            // its right image staff.
            case 5:

                ImageView user = helper.getView(R.id.left_image_view);
                ImageView staff = helper.getView(R.id.right_image_view);

                GlideRequestBuilder<Drawable> requestBuilderQuenuUser = GlideApp.getRequestManager(mContext).
                        loadString(item.getImageUrl());
                requestBuilderQuenuUser.override(user.getWidth(), user.getHeight());
                requestBuilderQuenuUser.into(user);

                GlideRequestBuilder<Drawable> requestBuilderQuenuStaff = GlideApp.getRequestManager(mContext).
                        loadString(item.getThumbUrl());
                requestBuilderQuenuStaff.override(staff.getWidth(), staff.getHeight());
                requestBuilderQuenuStaff.into(staff);
                // Appending "" turns the int count into a string, so it is shown as text. A bare
                // int would be taken as a string resource id.
                helper.setText(R.id.tv_queue_length, item.getCount() + "");
                helper.setText(R.id.tv_buyer_status, item.getTitle());
                helper.setText(R.id.tv_staff_status, item.getSubtitle());
                helper.addOnClickListener(R.id.left_image_view);
                helper.addOnLongClickListener(R.id.left_image_view);
                helper.addOnClickListener(R.id.right_image_view);
                helper.addOnLongClickListener(R.id.right_image_view);
                break;

            // Any other lib type binds nothing.
            default:
                break;

        }
    }
}
