/*
 * Serves an EvaluationChildTemplateView with two independent queries: a page of evaluation
 * templates, and the child items of one template looked up by id. Each posts a Gson JSON body with
 * the app language through the long-timeout service. Each forwards a successful reply whole to its
 * own show method and sends the server's message to onErrorMessage on failure. Null bodies are
 * dropped silently, and nothing is stored between the two calls.
 */
package cn.lansatec.smartbusiness.presenter.application;

import cn.lansatec.smartbusiness.callback.application.EvaluationChildTemplateView;
import cn.lansatec.smartbusiness.model.net.request.application.EvaluationTemplatePageRequestBean;
import cn.lansatec.smartbusiness.model.net.response.application.EvaluationChildTemplateResponseBean;
import cn.lansatec.smartbusiness.model.net.response.application.EvaluationTemplateResponseBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.Logger;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionSelectPresenter extends BasePresenter<EvaluationChildTemplateView> {

    public QuestionSelectPresenter() {
    }

    public void getEvaluationTemplateList(EvaluationTemplatePageRequestBean evaluationTemplatePageRequestBean) {
        // Posts to the same pageEvaluationItems endpoint and handles the reply in the same way as
        // the template list in EvaluationTemplatePresenter, but delivers to this view type.
        LongTimeoutRetrofitManager.getInstance().getApiService().pageEvaluationItems(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(evaluationTemplatePageRequestBean)))
                .enqueue(new Callback<EvaluationTemplateResponseBean>() {
                    @Override
                    public void onResponse(Call<EvaluationTemplateResponseBean> call, Response<EvaluationTemplateResponseBean> response) {
                        // Every reply is logged before the view check, including ones that arrive
                        // after the view is gone.
                        Logger.log("QuestionSelectPresenter","getEvaluationTemplateList");
                        if (view == null) return;
                        EvaluationTemplateResponseBean evaluationTemplateResponseBean =response.body();
                        // When the body is null, for example on a non-2xx status, the view gets no
                        // callback at all.
                        if (evaluationTemplateResponseBean == null) return;
                        if (evaluationTemplateResponseBean.isSuccess()) view.showEvaluationTemplate(evaluationTemplateResponseBean);
                        else view.onErrorMessage(evaluationTemplateResponseBean.getMessage());
                    }

                    @Override
                    public void onFailure(Call<EvaluationTemplateResponseBean> call, Throwable t) {
                        if (view != null) view.onErrorMessage(t.getMessage());
                    }
                });

    }

    /**
     * The id is sent as given, so the caller must pass the id of the template whose children it
     * wants.
     */
    public void getEvaluationChildTemplateList(String id) {

        // The body is a one-key map, so an id of "42" is sent as {"id":"42"}.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        LongTimeoutRetrofitManager.getInstance().getApiService().getEvaluationItem(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(map)))
                .enqueue(new Callback<EvaluationChildTemplateResponseBean>() {
                    @Override
                    public void onResponse(Call<EvaluationChildTemplateResponseBean> call, Response<EvaluationChildTemplateResponseBean> response) {
                        Logger.log("QuestionSelectPresenter","getEvaluationChildTemplateList");
                        if (view == null) return;
                        EvaluationChildTemplateResponseBean evaluationChildTemplateResponseBean =response.body();
                        // An empty reply is dropped without telling the view; a present body is
                        // then split on isSuccess.
                        if (evaluationChildTemplateResponseBean == null) return;
                        if (evaluationChildTemplateResponseBean.isSuccess()) view.showChildTemplate(evaluationChildTemplateResponseBean);
                        else view.onErrorMessage(evaluationChildTemplateResponseBean.getMessage());
                    }

                    @Override
                    public void onFailure(Call<EvaluationChildTemplateResponseBean> call, Throwable t) {

                        // A transport failure passes the throwable's message, possibly null, to
                        // the view.
                        if (view != null) view.onErrorMessage(t.getMessage());
                    }
                });
    }
}
