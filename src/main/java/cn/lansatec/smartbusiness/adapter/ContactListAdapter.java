/*
 * Binds contact rows from the user list response. Each row shows the name, the position and a face
 * image loaded from the face URL, with a no-face placeholder. Whether the current user is a
 * manager or admin is read once, when the adapter is built. That flag decides the row arrow and
 * the true_name background.
 */
package cn.lansatec.smartbusiness.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.net.response.user.UserListBean;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.net.GlideRequestBuilder;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ContactListAdapter extends BaseQuickAdapter<UserListBean.DataBean.DatasBean, BaseViewHolder> {
    /**
     * Read only at construction, so a role change is seen only by a newly built adapter.
     */
    private boolean managerOrAdmin = AppHelper.isManagerOrAdmin();
    public ContactListAdapter(int layoutResId, @Nullable List<UserListBean.DataBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserListBean.DataBean.DatasBean item) {
        holder.setText(R.id.name, item.getName());
        // The arrow is visible only for managers or admins, and only when the person's recognition
        // image list is null or empty. For example, an admin viewing someone with 2 images sees no
        // arrow.
        holder.setGone(R.id.img_arrow,managerOrAdmin&&(item.getRecogImg()==null||item.getRecogImg().size()<=0));
        holder.setText(R.id.position, item.getPosition());
        // Managers and admins get the logo background, and everyone else gets the plain app
        // background color.
        holder.setBackgroundRes(R.id.true_name, managerOrAdmin?R.drawable.bg_logo:R.color.colorAppBackground);
        GlideRequestBuilder<Drawable> requestBuilder = GlideApp.getRequestManager(mContext).loadString(item.getFaceUrl());
        requestBuilder.placeholder(R.drawable.ic_no_face);
        requestBuilder.into((ImageView) holder.getView(R.id.logo));
    }
}
