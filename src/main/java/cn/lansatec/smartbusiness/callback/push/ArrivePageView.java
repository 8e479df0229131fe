/*
 * Single-method callback contract delivering the nested DataBean of an arrive page response, not
 * the full response.
 */
package cn.lansatec.smartbusiness.callback.push;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.push.ArrivePageResponseBean;

public interface ArrivePageView extends BaseView {
    void showArrivePage(ArrivePageResponseBean.DataBean data);
}
