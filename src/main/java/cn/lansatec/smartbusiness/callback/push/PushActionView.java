/*
 * Callback contract delivering one push detail; onStart2 and onErrorCode are redeclared from
 * BaseView without changing their contract.
 */
package cn.lansatec.smartbusiness.callback.push;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.data.entity.PushDetailBean;

public interface PushActionView extends BaseView {
    @Override
    void onStart2();

    @Override
    void onErrorCode(int errorCode);

    void showPushDetail(PushDetailBean pushDetail);
}
