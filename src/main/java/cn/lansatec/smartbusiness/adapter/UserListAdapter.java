/*
 * Binds organisation rows, showing each item's node name as the row text.
 */
package cn.lansatec.smartbusiness.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.net.response.user.UserOrgBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserListAdapter extends BaseQuickAdapter<UserOrgBean.DataBean, BaseViewHolder> {

    public UserListAdapter(int layoutResID, @Nullable List<UserOrgBean.DataBean> data, Fragment fragment) {
        super(layoutResID, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserOrgBean.DataBean item) {
        // Only the node name is displayed. No other field of the item reaches the row.
        baseViewHolder.setText(R.id.tv_name, item.getNodeName());
    }
}
