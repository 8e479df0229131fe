/*
 * Single-method callback contract that delivers an AppVersionBean to the implementing view.
 */
package cn.lansatec.smartbusiness.callback.user;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.user.AppVersionBean;

public interface AppVersionView extends BaseView {
    void showAppVersion(AppVersionBean data);
}
