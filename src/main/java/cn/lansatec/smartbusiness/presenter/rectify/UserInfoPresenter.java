/*
 * Reads and updates the current user's profile through two asynchronous Retrofit calls and reports
 * to a UserInfoView. updateUserInfo serializes the caller's request bean as given, while
 * getUserInfo sends only the language. Both drop the reply when the view has detached, but they
 * handle a null body and transport failures differently, as noted at each callback.
 */
package cn.lansatec.smartbusiness.presenter.rectify;

import cn.lansatec.smartbusiness.callback.user.UserInfoView;
import cn.lansatec.smartbusiness.model.net.request.home.UserInfoRequestBean;
import cn.lansatec.smartbusiness.model.net.response.home.UserInfoBean;
import cn.lansatec.smartbusiness.model.net.response.user.UpdateUserResponseBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {

    /**
     * Nothing is checked or filled in here; the caller must build the complete request bean.
     */
    public void updateUserInfo(UserInfoRequestBean  userInfoRequestBean) {
        Logger.debug("UserInfoActivityPresenter", "updateUserInfo ");
        LongTimeoutRetrofitManager.getInstance().getApiService()
                .editUser(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(userInfoRequestBean)))
                .enqueue(new Callback<UpdateUserResponseBean>() {
                    @Override
                    public void onResponse(Call<UpdateUserResponseBean> call, Response<UpdateUserResponseBean> response) {
                        if (view == null) {
                            return;
                        }
                        // Concatenating the Retrofit Response logs its summary (status and URL),
                        // not the body contents.
                        Logger.debug("UserInfoActivityPresenter", "updateUserInfo " + response);
                        UpdateUserResponseBean updateUserResponseBean = response.body();
                        // Here a null body reports code 0, whereas getUserInfo stays silent in the
                        // same case.
                        if (updateUserResponseBean == null) {
                            view.onErrorCode(0);
                            return;
                        }
                        if (updateUserResponseBean.isSuccess()) {
                            // Only the data part of the reply is passed on, whereas getUserInfo
                            // hands over the whole bean.
                            view.showUpdateUser(updateUserResponseBean.getData());
                        } else {
                            view.onErrorMessage(updateUserResponseBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateUserResponseBean> call, Throwable t) {
                        // A transport failure is reported as code 0 and its message is dropped,
                        // unlike getUserInfo, which shows it.
                        if (view != null) {
                            Logger.debug("UserInfoActivityPresenter", "updateUserInfo onFailure");
                            view.onErrorCode(0);
                        }
                    }
                });
    }

    public void getUserInfo() {
        Logger.debug("UserInfoActivityPresenter", "getUserInfo");
        LongTimeoutRetrofitManager.getInstance().getApiService().getUser(
                AppHelper.getLanguage())
                .enqueue(new Callback<UserInfoBean>() {
                    @Override
                    public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                        if (view == null) {
                            return;
                        }
                        UserInfoBean responseBean = response.body();
                        // A null body, such as on an HTTP error status, is ignored and no error
                        // reaches the user.
                        if (responseBean == null) {
                            return;
                        }
                        if (responseBean.isSuccess()) {
                            view.showUserInfo(responseBean);
                        } else {
                            view.onErrorCode(0);
                        }
                    }

                    @Override
                    public void onFailure(Call<UserInfoBean> call, Throwable t) {
                        if (view != null) {
                            Logger.debug("UserInfoActivityPresenter", "getUserInfo onFailure");
                            view.onErrorMessage(t.getMessage());
                        }
                    }
                });
    }
}
