/*
 * Callback contract for a login screen: separate errors for the phone and code fields, a general
 * tip, hiding the loading state, starting a countdown and reporting login success.
 */
package cn.lansatec.smartbusiness.callback.login;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.login.LoginBean;

public interface LoginView extends BaseView {
    void showPhoneError(String msg);

    void showCodeError(String msg);

    void showTipMessage(String msg);

    void hideLoginLoading();

    void showLoginSuccess(String phoneNumber, String smscode, LoginBean loginBean);

    void showCountdown();
}
