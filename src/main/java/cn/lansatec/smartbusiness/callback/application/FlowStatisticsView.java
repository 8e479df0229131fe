/*
 * Single-method callback contract delivering a FlowStatisticsResponseBean; AgeSexFlowView and
 * HomeFlowView each declare the same method separately.
 */
package cn.lansatec.smartbusiness.callback.application;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.application.FlowStatisticsResponseBean;

public interface FlowStatisticsView extends BaseView {
    void showFlowStatistics(FlowStatisticsResponseBean data);
}
