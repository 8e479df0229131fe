/*
 * Drives the home screen's four statistics loads: real-time person flow, daily customer flow,
 * hourly customer flow and a paged store list. Each method serialises its bean with the shared
 * Gson instance, sends it with the app language through the long-timeout Retrofit client and
 * enqueues it. Several loads can therefore be in flight at once and finish in any order.
 * getCustomFlowByDay and getCustomFlow both deliver to showFlowStatistics with the same response
 * type. With a view attached, each failure ends in onErrorMessage with the throwable's text or in
 * onErrorCode(0).
 */
package cn.lansatec.smartbusiness.presenter.home;

import cn.lansatec.smartbusiness.callback.home.HomeFlowView;
import cn.lansatec.smartbusiness.model.net.request.home.FormFlowRequestBean;
import cn.lansatec.smartbusiness.model.net.request.home.PersonFlowRequestBean;
import cn.lansatec.smartbusiness.model.net.request.home.StorePageListRequestBean;
import cn.lansatec.smartbusiness.model.net.response.application.FlowStatisticsResponseBean;
import cn.lansatec.smartbusiness.model.net.response.home.PersonFlowResponseBean;
import cn.lansatec.smartbusiness.model.net.response.home.VideoStoreListResponseBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Purpose : 首页统计分析
 */
public class HomePresenter extends BasePresenter<HomeFlowView> {


    /**
     * 获取实时人流
     */
    public void getPeopleFlow(PersonFlowRequestBean requestBean) {
        // toString() on the bean runs before sending, so a null bean throws here instead of
        // reaching the network.
        Logger.info("HomePresenter", "getPeopleFlow " + requestBean.toString());
        LongTimeoutRetrofitManager.getInstance().getApiService().getStatsDiff(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean))).enqueue(new Callback<PersonFlowResponseBean>() {
            @Override
            public void onFailure(Call<PersonFlowResponseBean> call, Throwable t) {
                if (view != null){
                    view.onErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onResponse(Call<PersonFlowResponseBean> call, Response<PersonFlowResponseBean> response) {
                if (view == null) {
                    return ;
                }
                PersonFlowResponseBean body = response.body();
                // A null body, which Retrofit returns for non-2xx statuses, and a body with a
                // false success flag both become onErrorCode(0), and any server message is not
                // passed on.
                if (body != null && body.isSuccess()){
                    view.showPersonFlow(body);
                } else {
                    view.onErrorCode(0);
                }
            }
        });
    }

    /**
     * 获取首页客流统计
     */
    public void getCustomFlowByDay(FormFlowRequestBean requestBean) {
        Logger.info("HomePresenter", "getCustomFlowByDay " + requestBean.toString());
        // This daily request and the hourly one in getCustomFlow share both the response type and
        // the view method, so the result carries no sign of which request produced it; the caller
        // has to track what it last asked for.
        LongTimeoutRetrofitManager.getInstance().getApiService().listCustomFlow(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean))).enqueue(new Callback<FlowStatisticsResponseBean>() {
            @Override
            public void onFailure(Call<FlowStatisticsResponseBean> call, Throwable t) {
                if (view != null){
                    view.onErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onResponse(Call<FlowStatisticsResponseBean> call, Response<FlowStatisticsResponseBean> response) {
                if (view == null) {
                    return ;
                }
                FlowStatisticsResponseBean body = response.body();
                if (body != null && body.isSuccess()){
                    view.showFlowStatistics(body);
                } else {
                    view.onErrorCode(0);
                }
            }
        });
    }

    /**
     * 获取首页店铺列表
     */
    public void getStoreList(StorePageListRequestBean requestBean) {
        Logger.info("HomePresenter", "getStoreList " + requestBean.toString());
        // Paging values travel inside StorePageListRequestBean. The presenter keeps no page state,
        // so moving to another page means the caller sends a new bean.
        LongTimeoutRetrofitManager.getInstance().getApiService().pageStores(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean))).enqueue(new Callback<VideoStoreListResponseBean>() {
            @Override
            public void onFailure(Call<VideoStoreListResponseBean> call, Throwable t) {
                if (view != null){
                    view.onErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onResponse(Call<VideoStoreListResponseBean> call, Response<VideoStoreListResponseBean> response) {
                if (view == null) {
                    return ;
                }
                VideoStoreListResponseBean body = response.body();
                if (body != null && body.isSuccess()){
                    view.showVideoStoreList(body);
                } else {
                    view.onErrorCode(0);
                }
            }
        });
    }

    /**
     * 获取首页客流统计分析
     */
    public void getCustomFlow(FormFlowRequestBean requestBean) {
        // Only the method name is logged here, not the bean, so this method does not call
        // toString() on the request before sending it.
        Logger.info("HomePresenter", "getCustomFlow");
        LongTimeoutRetrofitManager.getInstance().getApiService().listHourFlow(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean))).enqueue(new Callback<FlowStatisticsResponseBean>() {
            @Override
            public void onFailure(Call<FlowStatisticsResponseBean> call, Throwable t) {
                if (view != null){
                    view.onErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onResponse(Call<FlowStatisticsResponseBean> call, Response<FlowStatisticsResponseBean> response) {
                if (view == null) {
                    // An early return drops the reply if clearView ran while the call was in
                    // flight, the same rule as the other three loads.
                    return ;
                }
                FlowStatisticsResponseBean body = response.body();
                if (body != null && body.isSuccess()){
                    view.showFlowStatistics(body);
                } else {
                    view.onErrorCode(0);
                }
            }
        });
    }

}
