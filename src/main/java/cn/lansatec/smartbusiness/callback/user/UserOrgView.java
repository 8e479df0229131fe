/*
 * Callback contract delivering a UserOrgBean; onStart2 is redeclared without changing BaseView's
 * signature.
 */
package cn.lansatec.smartbusiness.callback.user;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.user.UserOrgBean;

public interface UserOrgView extends BaseView {
    @Override
    void onStart2();

    void showUserOrg(UserOrgBean data);
}
