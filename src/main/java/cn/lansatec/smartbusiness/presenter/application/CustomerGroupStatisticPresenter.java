/*
 * Runs three asynchronous customer-statistics queries for an AgeSexFlowView. getAgeAndSexFlow
 * posts a FormSexRequestBean to the age/sex endpoint. getCustomFlowByDay and getCustomFlow post
 * the same FormFlowRequestBean type to two different endpoints, listCustomFlow and listHourFlow,
 * and both deliver to showFlowStatistics. All three serialize their bean with Gson, send the app
 * language and share one error scheme: a null or unsuccessful body gives onErrorCode(0), and a
 * transport failure gives onErrorMessage. No state is kept between calls, so overlapping requests
 * report independently, in whatever order their replies arrive.
 */
package cn.lansatec.smartbusiness.presenter.application;

import cn.lansatec.smartbusiness.callback.application.AgeSexFlowView;
import cn.lansatec.smartbusiness.model.net.request.application.FormSexRequestBean;
import cn.lansatec.smartbusiness.model.net.request.home.FormFlowRequestBean;
import cn.lansatec.smartbusiness.model.net.response.application.AgeAndSexBean;
import cn.lansatec.smartbusiness.model.net.response.application.FlowStatisticsResponseBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerGroupStatisticPresenter extends BasePresenter<AgeSexFlowView> {

    public CustomerGroupStatisticPresenter() {
    }

    public void getAgeAndSexFlow(FormSexRequestBean formSexRequestBean) {

        // The bean's toString runs before anything is sent, so a null argument throws
        // NullPointerException here and no request is made.
        Logger.log("CustomerGroupStatisticPresenter", "getAgeAndSexFlow " + formSexRequestBean.toString());
        LongTimeoutRetrofitManager.getInstance().getApiService().getAgeSexColumnRt(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(formSexRequestBean)))
                .enqueue(new Callback<AgeAndSexBean>() {
                    @Override
                    public void onResponse(Call<AgeAndSexBean> call, Response<AgeAndSexBean> response) {
                        // The view is read when the reply arrives, not when the request was sent,
                        // and may be null by then; nothing is reported in that case.
                        if (view == null) return;
                        AgeAndSexBean ageAndSexBean = response.body();
                        // An empty body and a server-reported failure are folded into the same
                        // fixed code 0, so the server's own message is not passed on.
                        if (ageAndSexBean == null || !ageAndSexBean.isSuccess()) view.onErrorCode(0);
                        else view.showAgeAndSex(ageAndSexBean);
                    }

                    @Override
                    public void onFailure(Call<AgeAndSexBean> call, Throwable t) {
                        if (view != null) view.onErrorMessage(t.getMessage());
                    }
                });
    }

    public void getCustomFlowByDay(FormFlowRequestBean formFlowRequestBean) {
        // As in the age/sex query, calling toString on a null bean throws before the request is
        // built.
        Logger.log("CustomerGroupStatisticPresenter", "getCustomFlowByDay " + formFlowRequestBean.toString());
        LongTimeoutRetrofitManager.getInstance().getApiService().listCustomFlow(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(formFlowRequestBean)))
                .enqueue(new Callback<FlowStatisticsResponseBean>() {
                    @Override
                    public void onResponse(Call<FlowStatisticsResponseBean> call, Response<FlowStatisticsResponseBean> response) {
                        if (view == null) return;
                        FlowStatisticsResponseBean flowStatisticsResponseBean =  response.body();
                        // This uses the same combined check as the age/sex reply: a null body or
                        // isSuccess false both give onErrorCode(0).
                        if (flowStatisticsResponseBean == null || !flowStatisticsResponseBean.isSuccess()) view.onErrorCode(0);
                        else view.showFlowStatistics(flowStatisticsResponseBean);
                    }

                    @Override
                    public void onFailure(Call<FlowStatisticsResponseBean> call, Throwable t) {
                        if (view != null) view.onErrorMessage(t.getMessage());
                    }
                });
    }

    /**
     * Posts to listHourFlow instead of listCustomFlow but reports through the same
     * showFlowStatistics, so a view that triggers both must track for itself which request it last
     * made.
     */
    public void getCustomFlow(FormFlowRequestBean formFlowRequestBean) {
        LongTimeoutRetrofitManager.getInstance().getApiService().listHourFlow(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(formFlowRequestBean)))
                .enqueue(new Callback<FlowStatisticsResponseBean>() {
                    @Override
                    public void onResponse(Call<FlowStatisticsResponseBean> call, Response<FlowStatisticsResponseBean> response) {
                        if (view == null) return;
                        FlowStatisticsResponseBean flowStatisticsResponseBean = response.body();
                        // The log line comes after the view check, so replies that arrive with no
                        // view are not logged.
                        Logger.log("CustomerGroupStatisticPresenter", "getCustomFlow");
                        if (flowStatisticsResponseBean == null || !flowStatisticsResponseBean.isSuccess()) view.onErrorCode(0);
                        else view.showFlowStatistics(flowStatisticsResponseBean);
                    }

                    @Override
                    public void onFailure(Call<FlowStatisticsResponseBean> call, Throwable t) {
                        // Only transport failures reach here, and the throwable's message,
                        // possibly null, goes to the view.
                        if (view != null) view.onErrorMessage(t.getMessage());
                    }
                });
    }
}
