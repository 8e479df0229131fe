/*
 * Callback contract with one display method for an evaluation template response, on top of
 * BaseView's start and error callbacks.
 */
package cn.lansatec.smartbusiness.callback.application;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.application.EvaluationTemplateResponseBean;

public interface EvaluationTemplateView extends BaseView {
    void showEvaluationTemplate(EvaluationTemplateResponseBean responseBean);
}
