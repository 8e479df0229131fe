/*
 * Callback contract for labels, a label name at an int position, and label detail.
 */
package cn.lansatec.smartbusiness.callback.push;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.push.LabelBean;
import cn.lansatec.smartbusiness.model.net.response.push.LabelDetailBean;

public interface LabelView extends BaseView {
    /**
     * Same signature as in BaseView; redeclaring it changes nothing for implementers.
     */
    @Override
    void onStart2();

    void showLabel(LabelBean labels);

    void showLabelName(int position, String labelName);

    void showLabelDetail(LabelDetailBean labelDetail);
}
