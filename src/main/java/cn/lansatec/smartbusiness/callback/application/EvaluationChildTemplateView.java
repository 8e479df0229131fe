/*
 * Callback contract for a view that receives both an evaluation template and a child template;
 * showEvaluationTemplate matches the signature in EvaluationTemplateView and AddEvaluationView,
 * though these interfaces do not extend each other.
 */
package cn.lansatec.smartbusiness.callback.application;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.application.EvaluationChildTemplateResponseBean;
import cn.lansatec.smartbusiness.model.net.response.application.EvaluationTemplateResponseBean;

public interface EvaluationChildTemplateView extends BaseView {

    void showEvaluationTemplate(EvaluationTemplateResponseBean responseBean);

    void showChildTemplate(EvaluationChildTemplateResponseBean responseBean);
}
