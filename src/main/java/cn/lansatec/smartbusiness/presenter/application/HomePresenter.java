/*
 * Loads the home screen's customer-flow figures for a FlowStatisticsView, either hourly through
 * listHourFlow or daily through listCustomFlow. Both methods post a serialized FormFlowRequestBean
 * with the app language and deliver to the same showFlowStatistics. A null or unsuccessful body
 * becomes onErrorCode(0), and a transport failure becomes onErrorMessage. No state is shared, so
 * the last reply to arrive is what the view is left showing.
 */
package cn.lansatec.smartbusiness.presenter.application;

import cn.lansatec.smartbusiness.callback.application.FlowStatisticsView;
import cn.lansatec.smartbusiness.model.net.request.home.FormFlowRequestBean;
import cn.lansatec.smartbusiness.model.net.response.application.FlowStatisticsResponseBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePresenter extends BasePresenter<FlowStatisticsView> {

    public void getCustomFlow(FormFlowRequestBean formFlowRequestBean) {

        // This log line leaves out the bean, so a null argument is not caught here as it is in the
        // daily query.
        Logger.log("HomePresenter", "getCustomFlow");
        LongTimeoutRetrofitManager.getInstance().getApiService().listHourFlow(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(formFlowRequestBean)))
                .enqueue(new Callback<FlowStatisticsResponseBean>() {
                    @Override
                    public void onResponse(Call<FlowStatisticsResponseBean> call, Response<FlowStatisticsResponseBean> response) {
                        // The view is fetched at reply time and may be null; the reply is then
                        // ignored.
                        if (view == null) return;
                        FlowStatisticsResponseBean flowStatisticsResponseBean = response.body();
                        // An empty body and a server-side failure are both mapped to the fixed
                        // code 0, and the server's message is discarded.
                        if (flowStatisticsResponseBean == null || !flowStatisticsResponseBean.isSuccess()) view.onErrorCode(0);
                        else view.showFlowStatistics(flowStatisticsResponseBean);
                    }

                    @Override
                    public void onFailure(Call<FlowStatisticsResponseBean> call, Throwable t) {
                        if (view != null) view.onErrorMessage(t.getMessage());
                    }
                });
    }

    public void getCustomFlowByDay(FormFlowRequestBean formFlowRequestBean) {
        // The bean's toString runs first, so a null bean throws NullPointerException before any
        // request is built.
        Logger.log("HomePresenter", "getCustomFlowByDay " + formFlowRequestBean.toString());

        LongTimeoutRetrofitManager.getInstance().getApiService().listCustomFlow(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(formFlowRequestBean)))
                .enqueue(new Callback<FlowStatisticsResponseBean>() {
                    @Override
                    public void onResponse(Call<FlowStatisticsResponseBean> call, Response<FlowStatisticsResponseBean> response) {
                        if (view == null) return;
                        FlowStatisticsResponseBean flowStatisticsResponseBean = response.body();
                        // The reply is handled exactly as in the hourly query, so the view
                        // receives the same callbacks whichever endpoint answered.
                        if (flowStatisticsResponseBean == null || !flowStatisticsResponseBean.isSuccess()) view.onErrorCode(0);
                        else view.showFlowStatistics(flowStatisticsResponseBean);
                    }

                    @Override
                    public void onFailure(Call<FlowStatisticsResponseBean> call, Throwable t) {
                        // A transport failure passes the throwable's message, possibly null, to
                        // the view.
                        if (view != null) view.onErrorMessage(t.getMessage());
                    }
                });

    }
}
