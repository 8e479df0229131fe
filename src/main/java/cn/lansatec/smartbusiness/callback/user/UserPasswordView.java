/*
 * Single callback that passes back an SMS code and a password as strings.
 */
package cn.lansatec.smartbusiness.callback.user;

import cn.lansatec.smartbusiness.callback.base.BaseView;

public interface UserPasswordView extends BaseView {
    void showPasswordChanged(String smscode, String password);
}
