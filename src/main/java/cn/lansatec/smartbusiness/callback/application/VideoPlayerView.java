/*
 * Callback contract for a view that receives a video player response and, through a separate
 * method, a channels response bean; the interface fixes no order between the two deliveries.
 */
package cn.lansatec.smartbusiness.callback.application;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.application.NvrChannelsOfJovisionRespBean;
import cn.lansatec.smartbusiness.model.net.response.application.VideoPlayerResponseBean;

public interface VideoPlayerView extends BaseView {
    void showVideoPlayer(VideoPlayerResponseBean data);

    void showJovisionChannels(NvrChannelsOfJovisionRespBean data);
}
