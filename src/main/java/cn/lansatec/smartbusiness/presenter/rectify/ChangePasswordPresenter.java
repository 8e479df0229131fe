/*
 * Changes the user's password on the server. The old password and the new one are each encrypted
 * with AesUtil and placed in a JSON body; the new one is used twice, as new and confirm. On
 * success the view gets the account and the new password as passed in, unencrypted. On failure it
 * gets the body's message, the HTTP status message, or the throwable's message.
 */
package cn.lansatec.smartbusiness.presenter.rectify;

import cn.lansatec.smartbusiness.callback.user.UserPasswordView;
import cn.lansatec.smartbusiness.model.net.request.user.ChangePasswordRequestBean;
import cn.lansatec.smartbusiness.model.net.response.home.BaseBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.AesUtil;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordPresenter extends BasePresenter<UserPasswordView> {

    /**
     * accout is never sent to the server. It is only handed back to the view on success.
     */
    public void changePassword(final String accout, String oldPassword, final String newPassword) {
        ChangePasswordRequestBean requestBean = new ChangePasswordRequestBean();
        requestBean.setOldPassword(AesUtil.encrypt(oldPassword, "YOUR_AES_KEY_16B", "YOUR_AES_KEY_16B"));
        requestBean.setNewPassword(AesUtil.encrypt(newPassword, "YOUR_AES_KEY_16B", "YOUR_AES_KEY_16B"));
        // The confirmation field is filled from newPassword, so any check that the user typed
        // matching passwords must happen before this call.
        requestBean.setConfirmPassword(AesUtil.encrypt(newPassword, "YOUR_AES_KEY_16B", "YOUR_AES_KEY_16B"));
        LongTimeoutRetrofitManager.getInstance().getApiService().updatePassword(
                AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean)))
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (view == null) {
                            return;
                        }
                        BaseBean notificationBean = response.body();
                        // A null body, as on a non-2xx reply, shows Retrofit's HTTP status message
                        // rather than staying silent.
                        if (notificationBean == null) {
                            view.onErrorMessage(response.message());
                            return;
                        }
                        if(notificationBean.isSuccess()) {
                            view.showPasswordChanged(accout, newPassword);
                        } else {
                            view.onErrorMessage(notificationBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        if (view != null) {
                            view.onErrorMessage(t.getMessage());
                        }
                    }
                });
    }

}
