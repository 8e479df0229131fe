/*
 * Single-method callback contract delivering push items as a list of PushInfoBean entries.
 */
package cn.lansatec.smartbusiness.callback.push;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.data.bean.PushInfoBean;

import java.util.List;

public interface PushItemListView extends BaseView {
    void showPushItemList(List<PushInfoBean> dataBeans);
}
