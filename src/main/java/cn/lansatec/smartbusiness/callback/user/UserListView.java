/*
 * Single-method callback contract that delivers a UserListBean to the implementing view.
 */
package cn.lansatec.smartbusiness.callback.user;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.user.UserListBean;

public interface UserListView extends BaseView {
    void showUserList(UserListBean data);
}
