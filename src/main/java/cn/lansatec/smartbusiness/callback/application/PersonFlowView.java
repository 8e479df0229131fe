/*
 * Single-method callback contract delivering a person flow bean taken from the home response
 * package; HomeFlowView declares the same method.
 */
package cn.lansatec.smartbusiness.callback.application;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.home.PersonFlowResponseBean;

public interface PersonFlowView extends BaseView {
    void showPersonFlow(PersonFlowResponseBean data);
}
