/*
 * Requests frequent-visitor statistics for a FormFlowRequestBean through the long-timeout Retrofit
 * client and passes the whole response bean to the FrequentStatisticsView on success. A network
 * failure reports the throwable's message, and a non-null unsuccessful body reports
 * onErrorCode(0). A missing body produces no callback.
 */
package cn.lansatec.smartbusiness.presenter.home;

import cn.lansatec.smartbusiness.callback.home.FrequentStatisticsView;
import cn.lansatec.smartbusiness.model.net.request.home.FormFlowRequestBean;
import cn.lansatec.smartbusiness.model.net.response.application.FrequentStatisticsResponseBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrequentFlowPresenter extends BasePresenter<FrequentStatisticsView> {

    /**
     * 获取高频人员统计
     */
    public void getFrequentStatistics(FormFlowRequestBean requestBean){
        LongTimeoutRetrofitManager.getInstance().getApiService().getFrequentStats(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean))).enqueue(new Callback<FrequentStatisticsResponseBean>() {
            @Override
            public void onFailure(Call<FrequentStatisticsResponseBean> call, Throwable t) {
                if (view != null){
                    view.onErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onResponse(Call<FrequentStatisticsResponseBean> call, Response<FrequentStatisticsResponseBean> response) {
                // Instead of a view null test, the whole handler is wrapped, so any exception
                // thrown here, such as from a view cleared by clearView, is printed and swallowed
                // rather than passed on.
                try {
                    if (response.body() != null){
                        Logger.info("FrequentFlowPresenter", "getFrequentStaticsInfo");
                        FrequentStatisticsResponseBean body = response.body();
                        // This null test repeats the outer one, so the else branch is reached only
                        // for a non-null body whose success flag is false.
                        if (body != null && body.isSuccess()){
                            view.showFrequentStatistics(body);
                        } else {
                            view.onErrorCode(0);
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

        });
    }
}
