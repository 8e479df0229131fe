/*
 * Loads a page of evaluation templates for an EvaluationTemplateView. getEvaluationTemplateList
 * serializes the paging request with Gson and posts it with the app language through the
 * long-timeout service. The callback forwards a successful reply whole to showEvaluationTemplate
 * and sends the server's message to onErrorMessage on failure.
 */
package cn.lansatec.smartbusiness.presenter.application;

import cn.lansatec.smartbusiness.callback.application.EvaluationTemplateView;
import cn.lansatec.smartbusiness.model.net.request.application.EvaluationTemplatePageRequestBean;
import cn.lansatec.smartbusiness.model.net.response.application.EvaluationTemplateResponseBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EvaluationTemplatePresenter extends BasePresenter<EvaluationTemplateView> {

    public EvaluationTemplatePresenter() {
    }

    public void getEvaluationTemplateList(EvaluationTemplatePageRequestBean evaluationTemplatePageRequestBean) {

       // The call is queued asynchronously, so the method returns at once and the view hears back
       // only through the callback below.
       LongTimeoutRetrofitManager.getInstance().getApiService().pageEvaluationItems(AppHelper.getLanguage(),
               JsonUtil.createJsonBody(JsonUtil.getGson().toJson(evaluationTemplatePageRequestBean)))
               .enqueue(new Callback<EvaluationTemplateResponseBean>() {
                   @Override
                   public void onResponse(Call<EvaluationTemplateResponseBean> call, Response<EvaluationTemplateResponseBean> response) {
                       // Logging happens before the view check, so every reply is logged, even one
                       // that arrives after the view is gone.
                       Logger.log("EvaluationTemplatePresenter","getEvaluationTemplateList");
                       if (view == null) return;
                       EvaluationTemplateResponseBean evaluationTemplateResponseBean =response.body();
                       // A null body, for example on a non-2xx status, is dropped without notice,
                       // so the view receives neither the template list nor an error.
                       if (evaluationTemplateResponseBean == null) return;
                       if (evaluationTemplateResponseBean.isSuccess()) view.showEvaluationTemplate(evaluationTemplateResponseBean);
                       else view.onErrorMessage(evaluationTemplateResponseBean.getMessage());
                   }

                   @Override
                   public void onFailure(Call<EvaluationTemplateResponseBean> call, Throwable t) {
                       // A failed transport passes the throwable's message, which may be null, to
                       // onErrorMessage.
                       if (view != null) view.onErrorMessage(t.getMessage());
                   }
               });
    }
}
