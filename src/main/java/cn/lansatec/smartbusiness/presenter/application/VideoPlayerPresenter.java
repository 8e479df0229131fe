/*
 * Fetches live-video data for the VideoPlayerView: getVideoPlayerInfo asks for the stream address
 * of one device channel code, and getVideoDevices lists channels for a request bean. Both turn
 * their payload into JSON with the shared Gson instance, send it with the app language through the
 * long-timeout Retrofit client, and report back later through the inherited view field. A
 * server-side failure here reaches the view as the server's own message, not a fixed error code. A
 * reply with no body produces no callback at all.
 */
package cn.lansatec.smartbusiness.presenter.application;

import cn.lansatec.smartbusiness.callback.application.VideoPlayerView;
import cn.lansatec.smartbusiness.model.net.request.application.VideoDeviceRequestBean;
import cn.lansatec.smartbusiness.model.net.response.application.NvrChannelsOfJovisionRespBean;
import cn.lansatec.smartbusiness.model.net.response.application.VideoPlayerResponseBean;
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

public class VideoPlayerPresenter extends BasePresenter<VideoPlayerView>{


    /**
     * 获取视频流信息地址
     */
    public void getVideoPlayerInfo(String code) {
        Map<String, String> map = new HashMap<>();
        // The payload is a JSON object with the single key deviceChannelCode, carrying the
        // caller's code unchanged.
        map.put("deviceChannelCode", code);
        Logger.info("ApplicationPresenter", "getVideoPlayerInfo " + code);
        LongTimeoutRetrofitManager.getInstance().getApiService().getLiveVideoAddress(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(map))).enqueue(new Callback<VideoPlayerResponseBean>() {
            @Override
            public void onFailure(Call<VideoPlayerResponseBean> call, Throwable t) {
                if (view != null){
                    view.onErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onResponse(Call<VideoPlayerResponseBean> call, Response<VideoPlayerResponseBean> response) {
                Logger.info("ApplicationPresenter", "getVideoPlayerInfo");
                if (view == null) {
                    return ;
                }
                VideoPlayerResponseBean body = response.body();

                // When body() is null, as Retrofit leaves it for non-2xx statuses, neither branch
                // runs: the view gets no success or error call, and whatever loading state it
                // shows stays as it is.
                if(body != null) {
                    if (body.isSuccess()){
                        view.showVideoPlayer(body);
                    } else {
                        view.onErrorMessage(body.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 获取Jovision通道列表
     */
    public void getVideoDevices(VideoDeviceRequestBean videoDeviceRequestBean) {
        LongTimeoutRetrofitManager.getInstance().getApiService().listJovisionChannels(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(videoDeviceRequestBean))).enqueue(new Callback<NvrChannelsOfJovisionRespBean>() {
            @Override
            public void onFailure(Call<NvrChannelsOfJovisionRespBean> call, Throwable t) {
                if (view != null){
                    view.onErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onResponse(Call<NvrChannelsOfJovisionRespBean> call, Response<NvrChannelsOfJovisionRespBean> response) {
                Logger.info("ApplicationPresenter", "getVideoDevicesCode");
                if (view == null) {
                    return ;
                }
                NvrChannelsOfJovisionRespBean body = response.body();

                // The same null-body rule as getVideoPlayerInfo applies: the view hears nothing.
                if(body == null) {
                    return;
                }

                if(body.isSuccess()) {
                    view.showJovisionChannels(body);
                } else {
                    // getMessage() is passed on without an empty check, unlike NewsPresenter,
                    // which falls back to onErrorCode(0) in that case.
                    view.onErrorMessage(body.getMessage());
                }
            }
        });
    }

}
