/*
 * Fetches the cross-store statistics for one person and shows them on a LatentDetailView. The
 * request posts {"personId": id} with the app language through the long-timeout service. The view
 * then receives either the data part of the response or an error.
 */
package cn.lansatec.smartbusiness.presenter.push;

import cn.lansatec.smartbusiness.callback.push.LatentDetailView;
import cn.lansatec.smartbusiness.model.net.response.push.LatentDetailBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LatentDetailPresenter extends BasePresenter<LatentDetailView> {
    public void getLatentDetail(String personId) {
        Map<String, String> map = new HashMap<>();
        map.put("personId", personId);
        Call<LatentDetailBean> latentdetail = LongTimeoutRetrofitManager.getInstance().getApiService().getCrossStatis(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(map)));
        latentdetail.enqueue(new Callback<LatentDetailBean>() {
            @Override
            public void onResponse(Call<LatentDetailBean> call, Response<LatentDetailBean> response) {
                if (view == null) {
                    return;
                }
                Logger.info("LatentDetailPresenter", "getLatentDetail onResponse");
                LatentDetailBean body = response.body();
                // Success is judged only by a non-null data part; the isSuccess flag is not read
                // here.
                if (null != body && null != body.getData()) {
                    view.showLatentDetails(body.getData());
                } else {
                    // A missing body or data calls onStart2 before error code 0. A transport
                    // failure below gives code 1 first and then onStart2, so the view sees
                    // onStart2 on both non-success paths.
                    view.onStart2();
                    view.onErrorCode(0);
                }
            }

            @Override
            public void onFailure(Call<LatentDetailBean> call, Throwable t) {
                if (null != view){
                    view.onErrorCode(1);
                    view.onStart2();
                }
            }
        });
    }
}
