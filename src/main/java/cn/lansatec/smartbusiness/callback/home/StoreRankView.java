/*
 * Callback contract for a store ranking view; the store list arrives with a page count, and the
 * VIP bean arrives with two int arguments, sex and first.
 */
package cn.lansatec.smartbusiness.callback.home;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.application.StoreRankVipBean;
import cn.lansatec.smartbusiness.model.net.response.home.StoreBean;

import java.util.List;

public interface StoreRankView extends BaseView {
    void showStoreList(List<StoreBean.DataBean> data, int pageCount);

    void showStoreRankVip(StoreRankVipBean data, int sex, int first);
}
