/*
 * Callback contract combining three independent results for one view: person flow, flow statistics
 * and the video store list; each arrives through its own method, and the interface fixes no order
 * between them.
 */
package cn.lansatec.smartbusiness.callback.home;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.application.FlowStatisticsResponseBean;
import cn.lansatec.smartbusiness.model.net.response.home.PersonFlowResponseBean;
import cn.lansatec.smartbusiness.model.net.response.home.VideoStoreListResponseBean;

public interface HomeFlowView extends BaseView {
    void showPersonFlow(PersonFlowResponseBean data);

    void showFlowStatistics(FlowStatisticsResponseBean data);

    void showVideoStoreList(VideoStoreListResponseBean data);
}
