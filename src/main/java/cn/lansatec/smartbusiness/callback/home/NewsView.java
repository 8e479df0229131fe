/*
 * Callback contract for a paged news view: it receives news data, a refresh request, and the
 * current and total page numbers separately.
 */
package cn.lansatec.smartbusiness.callback.home;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.application.NewsResponseBean;

public interface NewsView extends BaseView {
    void showNews(NewsResponseBean.DataBean data);

    void refreshNews();

    void showPageNumber(int pageNumber);

    void showTotalPages(int totalPages);
}
