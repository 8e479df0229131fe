/*
 * Fetches three kinds of store ranking over a day range and hands each result to the attached
 * StoreRankView. Each public method builds a request bean from its arguments and the store ids
 * currently selected in the StoreRepository singleton, serialises it to JSON with Gson and
 * enqueues it on the long-timeout Retrofit service. The callbacks run later, so each one first
 * checks the view field inherited from BasePresenter and discards the result when it is null. A
 * successful, non-empty payload is shown; a null body, a false success flag or an empty data list
 * all go to onStart2, and transport failures go to onErrorMessage.
 */
package cn.lansatec.smartbusiness.presenter.home;

import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.model.net.request.application.StoreFlowRankRequestBean;
import cn.lansatec.smartbusiness.model.net.request.application.StoreRankRequestBean;
import cn.lansatec.smartbusiness.model.net.response.application.StoreRankVipBean;
import cn.lansatec.smartbusiness.model.net.response.home.StoreBean;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.ui.home.StoreRepository;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.callback.home.StoreRankView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreRankPresenter extends BasePresenter<StoreRankView> {

    /**
     * Start and end fill the day-greater-than and day-less-than fields, type becomes the analysis
     * type and way the order type; way is also captured by the callback and passed unchanged to
     * showStoreList beside the list.
     */
    public void loadStoreFlowRank(int start, int end, int type, int way) {
        StoreFlowRankRequestBean requestBean = new StoreFlowRankRequestBean();
        requestBean.setAnalyType(type);
        requestBean.setAnalyDayGT(start);
        requestBean.setAnalyDayLT(end);
        requestBean.setOrderType(way);
        // The body is serialised to JSON before enqueue is called, so a change to the store
        // selection after this point does not alter the request already sent.
        requestBean.setStoreIds(StoreRepository.getInstance().getSelectedStoreIds());
        LongTimeoutRetrofitManager.getInstance().getApiService()
                .getStoreSort(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean))).enqueue(new Callback<StoreBean>() {
            @Override
            public void onResponse(Call<StoreBean> call, Response<StoreBean> response) {
                Logger.d("StoreRankPresenter", "getStoreRankDayInfo response");
                // The response arrives asynchronously and the view may have been cleared by then;
                // returning here keeps the view methods below from being called on null.
                if (view == null) {
                    return;
                }
                StoreBean storeBean = response.body();
                // Check order matters: the null and success tests run before getData(), so a
                // missing body never reaches size(). Example: a successful reply with zero stores
                // still ends in onStart2, the same as a failed one.
                if (storeBean != null && storeBean.isSuccess() && storeBean.getData().size() != 0) {
                    view.showStoreList(storeBean.getData(), way);
                } else {
                    // onStart2 serves as the shared "nothing to show" outcome in all three
                    // loaders.
                    view.onStart2();
                }
            }

            @Override
            public void onFailure(Call<StoreBean> call, Throwable t) {
                // Only the throwable's message is forwarded, and that message may itself be null.
                if (view != null) {
                    view.onErrorMessage(t.getMessage());
                }

            }
        });
    }

    /**
     * 获取人员到店排名
     */
    public void loadStoreRankReceive(int start, int end, int dataType, int statType) {
        // No analysis type is set here, unlike the flow request; statType is sent as the order
        // type, while dataType is never sent and only travels through the callback to
        // showStoreRankVip.
        StoreRankRequestBean requestBean = new StoreRankRequestBean();
        requestBean.setAnalyDayGT(start);
        requestBean.setAnalyDayLT(end);
        requestBean.setOrderType(statType);
        requestBean.setStoreIds(StoreRepository.getInstance().getSelectedStoreIds());
        LongTimeoutRetrofitManager.getInstance().getApiService()
                .getVipReceptionTop(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean))).enqueue(new Callback<StoreRankVipBean>() {
            @Override
            public void onResponse(Call<StoreRankVipBean> call, Response<StoreRankVipBean> response) {
                Logger.d("StoreRankPresenter", "getStoreRankReceive onResponse");
                if (view == null) {
                    return;
                }
                StoreRankVipBean storeRankVipBean = response.body();
                // The whole response bean, not just its list, is handed to the view once the list
                // holds at least one entry.
                if (storeRankVipBean != null && storeRankVipBean.isSuccess() && storeRankVipBean.getData().size() != 0) {
                    view.showStoreRankVip(storeRankVipBean, dataType, statType);
                } else {
                    view.onStart2();
                }
            }

            @Override
            public void onFailure(Call<StoreRankVipBean> call, Throwable t) {
                if (view != null) {
                    view.onErrorMessage(t.getMessage());
                }
            }
        });
    }


    /**
     * 获取人员注册排名
     */
    public void loadStoreRankRegister(int start, int end, int dataType, int statType) {
        // Same request shape as loadStoreRankReceive but sent to the register ranking endpoint;
        // both feed showStoreRankVip, and which endpoint answered is not reported to the view
        // beyond the dataType and statType forwarded as given.
        StoreRankRequestBean requestBean = new StoreRankRequestBean();
        requestBean.setAnalyDayGT(start);
        requestBean.setAnalyDayLT(end);
        requestBean.setOrderType(statType);
        requestBean.setStoreIds(StoreRepository.getInstance().getSelectedStoreIds());
        LongTimeoutRetrofitManager.getInstance().getApiService()
                .getVipRegisterTop(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean))).enqueue(new Callback<StoreRankVipBean>() {
            @Override
            public void onResponse(Call<StoreRankVipBean> call, Response<StoreRankVipBean> response) {
                Logger.d("StoreRankPresenter", "getStoreRankRegister response");
                if (view == null) {
                    return;
                }
                StoreRankVipBean storeRankVipBean = response.body();
                if (storeRankVipBean != null && storeRankVipBean.isSuccess() && storeRankVipBean.getData().size() != 0) {
                    view.showStoreRankVip(storeRankVipBean, dataType, statType);

                } else {
                    view.onStart2();
                }
            }

            @Override
            public void onFailure(Call<StoreRankVipBean> call, Throwable t) {
                if (view != null) {
                    view.onErrorMessage(t.getMessage());
                }
            }
        });
    }
}
