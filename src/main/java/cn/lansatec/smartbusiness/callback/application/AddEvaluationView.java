/*
 * Declares the callbacks a view implements to receive an evaluation template, the result of a
 * screenshot upload and a newly added evaluation, each as its own response bean; BaseView adds the
 * start and error callbacks.
 */
package cn.lansatec.smartbusiness.callback.application;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.application.AddNewEvaluationResponseBean;
import cn.lansatec.smartbusiness.model.net.response.application.EvaluationTemplateResponseBean;
import cn.lansatec.smartbusiness.model.net.response.application.UploadScreenShotResponseBean;

public interface AddEvaluationView extends BaseView {
    void showEvaluationTemplate(EvaluationTemplateResponseBean responseBean);

    void showScreenShotUploaded(UploadScreenShotResponseBean data);

    void showNewEvaluationAdded(AddNewEvaluationResponseBean data);
}
