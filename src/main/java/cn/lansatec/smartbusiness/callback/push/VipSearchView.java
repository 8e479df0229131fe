/*
 * Single-method callback contract delivering a VipSearchBean result to an implementing view.
 */
package cn.lansatec.smartbusiness.callback.push;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.push.VipSearchBean;

public interface VipSearchView extends BaseView {
    void showVipSearch(VipSearchBean data);
}
