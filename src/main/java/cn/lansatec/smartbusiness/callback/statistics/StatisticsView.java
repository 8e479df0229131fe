/*
 * Callback contract for a statistics view fed piece by piece: a total, a page count, a count per
 * name, news statics, a reported-and-accept summary, and the number of tabs created.
 */
package cn.lansatec.smartbusiness.callback.statistics;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.application.NewsStaticsResponseInfo;

public interface StatisticsView extends BaseView {
    void showTotal(int total);

    void showPageCount(int pageCount);

    void showCountByName(String name, int count);

    void showNewsStatics(NewsStaticsResponseInfo data);

    void showSummary(int reported, int accept);

    void onTabsCreated(int count);
}
