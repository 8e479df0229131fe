/*
 * Looks up the video stream channels for one store by posting a JSON object with a single storeId
 * key through the long-timeout Retrofit client. On success the whole response bean goes to the
 * NvrChannelView. A missing or unsuccessful body becomes onErrorCode(0), and a network failure
 * reports the throwable's message.
 */
package cn.lansatec.smartbusiness.presenter.application;

import cn.lansatec.smartbusiness.callback.application.NvrChannelView;
import cn.lansatec.smartbusiness.model.net.response.application.NvrChannelResponseBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.Logger;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoDeviceCodePresenter extends BasePresenter<NvrChannelView> {

    /**
     * 获取视频流通道
     */
    public void getVideoDeviceCode(String id) {
        Map<String, String> map = new HashMap<>();
        // The id goes into the payload unchanged and unchecked, so the store choice rests entirely
        // with the caller.
        map.put("storeId", id);
        LongTimeoutRetrofitManager.getInstance().getApiService().queryBodhiBox(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(map))).enqueue(new Callback<NvrChannelResponseBean>() {
            @Override
            public void onFailure(Call<NvrChannelResponseBean> call, Throwable t) {
                if (view != null){
                    view.onErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onResponse(Call<NvrChannelResponseBean> call, Response<NvrChannelResponseBean> response) {
                // This log line runs before the view check, so it is written even when the reply
                // is then dropped.
                Logger.info("ApplicationPresenter", "getVideoDeviceCode");
                if (view == null) {
                    return ;
                }
                NvrChannelResponseBean body = response.body();

                if(body != null && body.isSuccess()) {
                    view.showNvrChannel(body);
                } else {
                    view.onErrorCode(0);
                }
            }
        });
    }


}
