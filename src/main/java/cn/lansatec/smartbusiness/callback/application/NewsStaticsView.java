/*
 * Single-method callback contract delivering a NewsStaticsResponseInfo; StatisticsView declares a
 * matching showNewsStatics method of its own.
 */
package cn.lansatec.smartbusiness.callback.application;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.application.NewsStaticsResponseInfo;

public interface NewsStaticsView extends BaseView {
    void showNewsStatics(NewsStaticsResponseInfo data);
}
