/*
 * Fetches one page of cross-arrival records for a CrossPageView, using the same flow as the
 * arrival page request but with pageCrossArrival as the endpoint. The bean is serialized by Gson
 * into a JSON body and sent with the current language, and the enqueued call reports back
 * asynchronously. Success passes the data to showCrossPage. A missing or unsuccessful body gives
 * error code 0, a failed call gives the exception message, and either error path then calls
 * onStart2.
 */
package cn.lansatec.smartbusiness.presenter.push;

import cn.lansatec.smartbusiness.callback.push.CrossPageView;
import cn.lansatec.smartbusiness.model.net.request.push.ArriveAndCrossPageRequestBean;
import cn.lansatec.smartbusiness.model.net.response.push.CrossPageResponseBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CrossPagePresenter extends BasePresenter<CrossPageView> {

    public void loadCrossList(ArriveAndCrossPageRequestBean bean) {
        Call<CrossPageResponseBean> arriveCall = LongTimeoutRetrofitManager.getInstance().getApiService().pageCrossArrival(
                AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(bean)));

        arriveCall.enqueue(new Callback<CrossPageResponseBean>() {
            @Override
            public void onResponse(Call<CrossPageResponseBean> call, Response<CrossPageResponseBean> response) {
                Logger.debug("VipCountPresenter", "getCrossList response");
                if (null == view) {
                    return;
                }
                CrossPageResponseBean countBean = response.body();
                // Retrofit's response.body() is null for non-2xx HTTP statuses, so that case falls
                // into the error branch together with a server-side failure flag.
                if (null != countBean && countBean.isSuccess()) {
                    view.showCrossPage(countBean.getData());
                } else {
                    view.onErrorCode(0);
                    view.onStart2();
                }
            }

            @Override
            public void onFailure(Call<CrossPageResponseBean> call, Throwable t) {
                if (null != view) {
                    view.onErrorMessage(t.getMessage());
                    view.onStart2();
                }
            }
        });
    }
}
