/*
 * Fetches one page of arrival records for an ArrivePageView. The request bean is turned into a
 * JSON body by Gson and sent with the current app language through the long-timeout Retrofit
 * service. Because the call is enqueued, the view is updated later from the callback. A successful
 * body goes to showArrivePage. An empty or unsuccessful body reports error code 0, a transport
 * failure reports the exception message, and onStart2 follows in both error cases.
 */
package cn.lansatec.smartbusiness.presenter.push;

import cn.lansatec.smartbusiness.callback.push.ArrivePageView;
import cn.lansatec.smartbusiness.model.net.request.push.ArriveAndCrossPageRequestBean;
import cn.lansatec.smartbusiness.model.net.response.push.ArrivePageResponseBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArrivePagePresenter extends BasePresenter<ArrivePageView> {

    public void loadArriveList(final ArriveAndCrossPageRequestBean bean) {
        Call<ArrivePageResponseBean> arriveCall = LongTimeoutRetrofitManager.getInstance().getApiService().pageRecogArrival(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(bean)));
        arriveCall.enqueue(new Callback<ArrivePageResponseBean>() {
            @Override
            public void onResponse(Call<ArrivePageResponseBean> call, Response<ArrivePageResponseBean> response) {
                Logger.debug("VipCountPresenter", "getArriveList response");
                // The view can be null by the time the response comes back, so the result is
                // dropped instead of dereferenced.
                if (null == view) {
                    return;
                }
                ArrivePageResponseBean countBean = response.body();
                if (null != countBean && countBean.isSuccess()) {
                    view.showArrivePage(countBean.getData());
                } else {
                    view.onErrorCode(0);
                    view.onStart2();
                }
            }

            @Override
            public void onFailure(Call<ArrivePageResponseBean> call, Throwable t) {
                if (null != view) {
                    view.onErrorMessage(t.getMessage());
                    view.onStart2();
                }
            }
        });

    }
}
