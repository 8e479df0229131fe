/*
 * Callback contract delivering user info as a full bean, and an update result as the nested
 * DataBean of its response.
 */
package cn.lansatec.smartbusiness.callback.user;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.home.UserInfoBean;
import cn.lansatec.smartbusiness.model.net.response.user.UpdateUserResponseBean;

public interface UserInfoView extends BaseView {
    void showUserInfo(UserInfoBean data);

    void showUpdateUser(UpdateUserResponseBean.DataBean data);
}
