/*
 * Single-method callback contract delivering the nested DataBean of a cross page response,
 * mirroring ArrivePageView.
 */
package cn.lansatec.smartbusiness.callback.push;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.push.CrossPageResponseBean;

public interface CrossPageView extends BaseView {
    void showCrossPage(CrossPageResponseBean.DataBean data);
}
