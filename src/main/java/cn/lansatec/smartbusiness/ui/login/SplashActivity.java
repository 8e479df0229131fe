/*
 * Decides at launch where the user goes. If at most two activities are counted and no main
 * activity exists, it opens LoginActivity or logs in again through LoginPresenter with the account
 * cached in preferences and its stored user record. Otherwise it just closes. The presenter's
 * callbacks continue from there: login success saves the tokens and requests user info, and
 * showCountdown loads the store list in mode one or opens MainActivity. hideLoginLoading opens
 * MainActivity, and each error callback reports its message and falls back to LoginActivity.
 */
package cn.lansatec.smartbusiness.ui.login;

import android.os.Bundle;
import android.text.TextUtils;

import cn.lansatec.smartbusiness.callback.login.LoginView;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.data.bean.UserBean;
import cn.lansatec.smartbusiness.data.db.manager.UserInfoManager;
import cn.lansatec.smartbusiness.login.LoginManager;
import cn.lansatec.smartbusiness.model.net.response.login.LoginBean;
import cn.lansatec.smartbusiness.presenter.login.LoginPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseMvpActivity;
import cn.lansatec.smartbusiness.ui.main.CwApplication;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.PreferenceUtil;
import cn.lansatec.smartbusiness.util.common.AppHelper;

/**
 * 启动页
 */
public class SplashActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView {

    /**
     * 保存登录信息
     */
    private void saveLoginInfo(String phone, String password, LoginBean resultBean) {
        // Marks the user as logged in so the next launch takes the auto-login path, and stores the
        // count of returned resources under PREF_LOGIN_CONFIG.
        PreferenceUtil.put(this, "PREF_LOGINED", true);
        PreferenceUtil.put(this, "PREF_LOGIN_CONFIG", resultBean.getData().getResources().size());
        // The access token is kept with a Basic prefix both in memory and in preferences, while
        // the refresh token is kept only in memory.
        AppConstants.token = "Basic " + resultBean.getData().getAccessToken();
        AppConstants.refreshToken = resultBean.getData().getRefreshToken();
        AppConstants.loggedIn = true;
        PreferenceUtil.put(this, "PREF_TOKEN", AppConstants.token);
    }

    /**
     * 检查登录状态
     */
    private void checkLoginState() {
        final boolean isLogined = PreferenceUtil.getBoolean(this, "PREF_LOGINED", false);
        Logger.d("SplashActivity", "isLogined " + isLogined + " IS_FROM_LAUNCHER " + AppConstants.fromLauncher);
        // Set after the previous value is logged, so every path below sees fromLauncher as true.
        AppConstants.fromLauncher = true;
        // For example, if a main activity already exists or more than two activities are counted,
        // the splash screen just finishes without navigating.
        if ((CwApplication.instance.getActivityCount() <= 2) && !CwApplication.instance.hasMainActivity()) {
            if (!isLogined) {
                navigateTo(LoginActivity.class, true);
            } else {
                // 使用缓存账号自动登录一次
                final String cacheAccount = PreferenceUtil.getString(this, "PREF_ACCOUNT");
                final String cacheEnterpriseId = LoginManager.getInstance().getEnterpriseId(getApplicationContext());
                Logger.d("SplashActivity", "cacheAccount " + cacheAccount);
                // A missing cached account and a missing stored user record both lead to the login
                // screen.
                if (TextUtils.isEmpty(cacheAccount)) {
                    navigateTo(LoginActivity.class, true);
                } else {
                    final UserBean userBean = UserInfoManager.getInstance().findUser(cacheAccount);
                    Logger.d("SplashActivity", "userBean " + userBean);
                    if (userBean != null) {
                        final String account = userBean.getAccount();
                        final String password = userBean.getPassword();
                        // Logs in with the stored password; the result arrives through
                        // showLoginSuccess or one of the error callbacks.
                        presenter.login(cacheEnterpriseId, account, password);
                    } else {
                        navigateTo(LoginActivity.class, true);
                    }
                }
            }
        } else {
            Logger.d("SplashActivity", "haveMainActivity " + CwApplication.instance.hasMainActivity());
            finish();
        }
    }

    @Override
    public void showLoginSuccess(String phone, String password, LoginBean result) {
        saveLoginInfo(phone, password, result);
        // Only the phone goes on to loadUserInfo; saveLoginInfo does not store the password.
        presenter.loadUserInfo(phone);
    }

    @Override
    public void showPhoneError(String result) {
        // An empty message falls back to error code 0; either way the user is sent to the login
        // screen.
        if (TextUtils.isEmpty(result)) {
            onErrorCode(0);
        } else {
            onErrorMessage(result);
        }
        navigateTo(LoginActivity.class, true);
    }

    @Override
    public void hideLoginLoading() {
        Logger.d("SplashActivity", "onGetAllStoreSuccess");
        navigateTo(MainActivity.class, true);
    }

    @Override
    public void showCodeError(String result) {
        // Same handling as the phone error: show the message or error code 0, then open the login
        // screen.
        if (TextUtils.isEmpty(result)) {
            onErrorCode(0);
        } else {
            onErrorMessage(result);
        }
        navigateTo(LoginActivity.class, true);
    }

    @Override
    public void showCountdown() {
        // In mode one the store list is loaded first; in any other mode MainActivity opens
        // directly.
        if (AppHelper.isModeOne()) {
            presenter.loadStoreList();
        } else {
            navigateTo(MainActivity.class, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Blocks the main thread for 300 ms before the check; if the sleep is interrupted, the
            // check is skipped.
            Thread.sleep(300);
            checkLoginState();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建Presenter
     */
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void showTipMessage(String result) {
        // An empty message falls back to error code 0; either way the user ends up on the login
        // screen.
        if (TextUtils.isEmpty(result)) {
            onErrorCode(0);
        } else {
            onErrorMessage(result);
        }
        navigateTo(LoginActivity.class, true);
    }
}
