package cn.lansatec.smartbusiness.callback.push;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.data.bean.PushInfoBean;

import java.util.List;

public interface PushSearchView extends BaseView {
    void showSearchItems(List<PushInfoBean> list);

    /**
     * A push was received: its alarm id and its new status.
     */
    void showSearchResult(String alarmId, int status);

    void showSearchError(String msg);
}
