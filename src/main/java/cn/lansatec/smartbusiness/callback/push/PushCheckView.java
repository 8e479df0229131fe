/*
 * Single-method callback contract delivering a push detail together with a boolean check state.
 */
package cn.lansatec.smartbusiness.callback.push;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.data.entity.PushDetailBean;

public interface PushCheckView extends BaseView {
    void showPushCheck(PushDetailBean pushDetail, boolean isCheck);
}
