/*
 * Requests app version information for platform 1 and reports to an AppVersionView through one
 * asynchronous Retrofit call. When the reply arrives, a missing body or an unsuccessful result
 * becomes error code 0, a successful one is handed over whole, and a transport failure shows the
 * throwable's message.
 */
package cn.lansatec.smartbusiness.presenter.rectify;

import cn.lansatec.smartbusiness.callback.user.AppVersionView;
import cn.lansatec.smartbusiness.model.net.request.user.AppVersionRequestBean;
import cn.lansatec.smartbusiness.model.net.response.user.AppVersionBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutPresenter extends BasePresenter<AppVersionView> {

    public void getAppInfo() {
        // init version request body
        AppVersionRequestBean requestBean = new AppVersionRequestBean();
        requestBean.setPlatform(1);
        // query app version
        LongTimeoutRetrofitManager.getInstance().getApiService()
                .queryAppVersion(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean)))
                .enqueue(new Callback<AppVersionBean>() {
                    @Override
                    public void onResponse(Call<AppVersionBean> call, Response<AppVersionBean> response) {
                        // If the view detached before the reply, everything is skipped, including
                        // the debug log.
                        if (view == null) {
                            return;
                        }
                        Logger.debug("AboutPresenter", "getAppInfo onResponse ");

                        AppVersionBean updateResponseBean =  response.body();

                        // A null body covers non-2xx HTTP replies, so HTTP errors and server-side
                        // failures collapse into the same code 0.
                        if(updateResponseBean == null || !updateResponseBean.isSuccess()){
                            view.onErrorCode(0);
                        } else {
                            view.showAppVersion(updateResponseBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<AppVersionBean> call, Throwable t) {
                        if(view != null) {
                            view.onErrorMessage(t.getMessage());
                        }
                    }
                });

    }
}
