/*
 * Sends two long-timeout Retrofit requests for store person statistics and routes each result to
 * the attached StorePersonView. Each method turns its request bean into JSON with the shared Gson
 * instance, adds the app language and enqueues the call, so the result arrives later on a
 * callback. The callbacks read the inherited view field at delivery time, so a view removed with
 * clearView before the reply lands gets nothing. On success only the response's data goes to the
 * view. A network failure passes the throwable's message, and a missing body or unsuccessful flag
 * becomes onErrorCode(0).
 */
package cn.lansatec.smartbusiness.presenter.application;

import cn.lansatec.smartbusiness.callback.application.StorePersonView;
import cn.lansatec.smartbusiness.model.net.request.application.StorePersonAgeAndSexRequestBean;
import cn.lansatec.smartbusiness.model.net.request.home.StorePersonRequestBean;
import cn.lansatec.smartbusiness.model.net.response.application.StorePersonAgeAndSexResponse;
import cn.lansatec.smartbusiness.model.net.response.application.StorePersonResponseBean;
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
public class StorePersonPresenter extends BasePresenter<StorePersonView> {

    private static final String TAG = "i";

    /**
     * 获取店铺内人员对比
     */
    public void getCustomFlowByDay(StorePersonRequestBean requestBean) {
        // requestBean.toString() runs before the request is built, so a null bean throws here and
        // nothing is sent.
        Logger.debug(TAG,"getCustomFlowByDay " + requestBean.toString());
        LongTimeoutRetrofitManager.getInstance().getApiService().queryPrePerson(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean))).enqueue(new Callback<StorePersonResponseBean>() {
            @Override
            public void onFailure(Call<StorePersonResponseBean> call, Throwable t) {
                if (view != null){
                    view.onErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onResponse(Call<StorePersonResponseBean> call, Response<StorePersonResponseBean> response) {
                // Returning early drops the reply when the view was detached while the call was in
                // flight.
                if (view == null) {
                    return ;
                }
                StorePersonResponseBean body = response.body();
                // A null body, which Retrofit gives for non-2xx statuses, and a false success flag
                // both lead to the same fixed code, so the view cannot tell them apart.
                if (body != null && body.isSuccess()){
                    view.showPersonList(body.getData());
                } else {
                    view.onErrorCode(0);
                }
            }
        });
    }

    /**
     *获取首页性别年龄
     */
    public void getStorePersonAgeAndSex(StorePersonAgeAndSexRequestBean ageAndSexRequestBean) {
        Logger.debug(TAG,"getStorePersonAgeAndSex " + ageAndSexRequestBean.toString());
        LongTimeoutRetrofitManager.getInstance().getApiService().getPreAttrTotal(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(ageAndSexRequestBean))).enqueue(new Callback<StorePersonAgeAndSexResponse>() {
            @Override
            public void onFailure(Call<StorePersonAgeAndSexResponse> call, Throwable t) {
                if (view != null){
                    view.onErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onResponse(Call<StorePersonAgeAndSexResponse> call, Response<StorePersonAgeAndSexResponse> response) {
                if (view == null) {
                    return ;
                }
                StorePersonAgeAndSexResponse body = response.body();
                // Same rule as getCustomFlowByDay: only getData() is handed on, and any other
                // outcome becomes onErrorCode(0).
                if (body != null && body.isSuccess()){
                    view.showAgeSexList(body.getData());
                } else {
                    view.onErrorCode(0);
                }
            }
        });
    }
}
