/*
 * Callback contract with two argument-less signals: update success and a user refresh.
 */
package cn.lansatec.smartbusiness.callback.user;

import cn.lansatec.smartbusiness.callback.base.BaseView;

public interface UserActionView extends BaseView {
    void showUpdateSuccess();

    void refreshUser();
}
