/*
 * Drives sign-in: it posts the phone number, encrypted password and corporation code, and
 * separately fetches the user profile and the store list, persisting each locally. Login goes
 * through the standard Retrofit service, the two follow-up loads through the long-timeout one.
 * Results reach the LoginView: success goes to showLoginSuccess, showCountdown or
 * hideLoginLoading, while problems go to showCodeError, showPhoneError or showTipMessage with the
 * server message, or an empty string when no body came back. Which load follows which is left to
 * the caller, as nothing here chains the calls.
 */
package cn.lansatec.smartbusiness.presenter.login;

import cn.lansatec.smartbusiness.data.db.manager.UserInfoManager;
import cn.lansatec.smartbusiness.model.net.request.login.LoginRequestBean;
import cn.lansatec.smartbusiness.model.net.response.home.StoreListResponseBean;
import cn.lansatec.smartbusiness.model.net.response.home.UserInfoBean;
import cn.lansatec.smartbusiness.model.net.response.login.LoginBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.net.RetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.ui.home.StoreRepository;
import cn.lansatec.smartbusiness.util.AesUtil;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.callback.login.LoginView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * phoneNumber and password are captured by the callback; the password handed back to
     * showLoginSuccess is the plain argument, not the encrypted form sent in the request.
     */
    public void login(String corpCode, final String phoneNumber, final String password) {
        // the password is AES-encrypted before it is sent; key and IV are the same value
        final LoginRequestBean requestBean = new LoginRequestBean(phoneNumber, AesUtil.encrypt(password, "YOUR_AES_KEY_16B", "YOUR_AES_KEY_16B"), corpCode);
        RetrofitManager.getInstance().getApiService().login(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean))).enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                if (view == null) {
                    return;
                }
                Logger.d("LoginPresenter", "login onResponse json " + response);
                LoginBean loginBean = response.body();
                // A null body, as Retrofit gives for a non-2xx status, is reported with an empty
                // message instead of server text.
                if (loginBean == null) {
                    view.showCodeError("");
                    return;
                }
                if (loginBean.isSuccess()) {
                    view.showLoginSuccess(phoneNumber, password, loginBean);
                } else {
                    // On a false success flag the server's own message is shown as the error.
                    view.showCodeError(loginBean.getMessage());
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {

                if (view != null) {
                    view.showCodeError(t.getMessage());
                }
            }
        });
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo(String userName, UserInfoBean userInfo, boolean isOpenCamera, boolean isLogin) {
        // Delegates to the UserInfoManager singleton so the profile callback below can persist
        // through the presenter.
        UserInfoManager.getInstance().updateUserInfo(userName, userInfo, isOpenCamera, isLogin);
    }

    /**
     * 保存门店列表
     */
    public void saveStoreList(StoreListResponseBean stores) {
        StoreRepository.getInstance().updateStores(stores);
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo(final String phoneNumber) {
        // phoneNumber is not sent; it is only captured to serve as the key under which the fetched
        // profile is saved.
        LongTimeoutRetrofitManager.getInstance().getApiService().getUser(AppHelper.getLanguage()).enqueue(new Callback<UserInfoBean>() {
            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                if (view == null) {
                    return;
                }
                Logger.d("LoginPresenter", "getUserInfo onResponse json " + response);
                UserInfoBean userInfo = response.body();
                // Profile problems in a reply go to showPhoneError, whereas the transport failure
                // below goes to showCodeError.
                if (userInfo == null) {
                    view.showPhoneError("");
                    return;
                }
                if (userInfo.isSuccess()) {
                    // Saved with the camera flag false and the login flag true, and before
                    // showCountdown runs, so the profile is stored by the time the view reacts.
                    saveUserInfo(phoneNumber, userInfo, false, true);//userName
                    view.showCountdown();
                } else {
                    view.showPhoneError(userInfo.getMessage());
                }
            }

            @Override
            public void onFailure(Call<UserInfoBean> call, Throwable t) {
                if (view != null) {
                    view.showCodeError(t.getMessage());
                }
            }
        });

    }

    /**
     * 加载门店列表
     */
    public void loadStoreList() {
        LongTimeoutRetrofitManager.getInstance().getApiService().queryUserOrgStore(AppHelper.getLanguage()).enqueue(new Callback<StoreListResponseBean>() {
            @Override
            public void onResponse(Call<StoreListResponseBean> call, Response<StoreListResponseBean> response) {
                if (view == null) {
                    return;
                }
                StoreListResponseBean stores = response.body();
                if (stores == null) {
                    // As with login, a missing body gives an empty tip message rather than server
                    // text.
                    view.showTipMessage("");
                    return;
                }
                if (stores.isSuccess()) {
                    // The repository is updated before hideLoginLoading, so it already holds the
                    // new stores when the view leaves its loading state.
                    saveStoreList(stores);
                    view.hideLoginLoading();
                } else {
                    view.showTipMessage(stores.getMessage());
                }
            }

            @Override
            public void onFailure(Call<StoreListResponseBean> call, Throwable t) {
                if (view != null) {
                    view.showCodeError(t.getMessage());
                }
            }
        });

    }
}
