package cn.lansatec.smartbusiness.callback.push;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.data.bean.PushInfoBean;

import java.util.List;

public interface PushSearchView extends BaseView {
    void showSearchItems(List<PushInfoBean> list);

    /**
     * The label and page count arrive in one call, separate from the item list.
     */
    void showSearchResult(String label, int pageCount);

    void showSearchError(String msg);
}
