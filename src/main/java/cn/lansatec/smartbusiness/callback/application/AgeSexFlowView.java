/*
 * Callback contract for a view that receives flow statistics and age-and-sex data as two separate
 * beans, plus the start and error callbacks inherited from BaseView.
 */
package cn.lansatec.smartbusiness.callback.application;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.application.AgeAndSexBean;
import cn.lansatec.smartbusiness.model.net.response.application.FlowStatisticsResponseBean;

public interface AgeSexFlowView extends BaseView {
    void showFlowStatistics(FlowStatisticsResponseBean data);

    void showAgeAndSex(AgeAndSexBean data);
}
