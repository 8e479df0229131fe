/*
 * Callback contract delivering push groups as a list of PushInfoBean; onStart2 is redeclared
 * unchanged from BaseView.
 */
package cn.lansatec.smartbusiness.callback.push;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.data.bean.PushInfoBean;

import java.util.List;

public interface PushGroupView extends BaseView {
    @Override
    void onStart2();

    void showPushGroups(List<PushInfoBean> list);
}
