/*
 * Single-method callback contract delivering a frequent statistics bean, whose type lives in the
 * application response package.
 */
package cn.lansatec.smartbusiness.callback.home;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.application.FrequentStatisticsResponseBean;

public interface FrequentStatisticsView extends BaseView {
    void showFrequentStatistics(FrequentStatisticsResponseBean s);
}
