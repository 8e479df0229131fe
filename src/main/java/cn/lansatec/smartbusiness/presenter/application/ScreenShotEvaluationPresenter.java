/*
 * Handles the screenshot-evaluation flow for an AddEvaluationView: uploading a screenshot record,
 * adding an evaluation record, and loading evaluation templates. Each method posts a Gson JSON
 * body with the app language through the long-timeout service and reports to its own show method
 * on success. Unlike the other presenters, a null body is reported here as response.message(). A
 * reply with isSuccess false reports the server's message, and a transport failure reports the
 * throwable's message. The methods share no state, so the caller decides the order of the upload
 * and the record creation.
 */
package cn.lansatec.smartbusiness.presenter.application;

import cn.lansatec.smartbusiness.callback.application.AddEvaluationView;
import cn.lansatec.smartbusiness.model.net.request.application.AddNewEvaluationRequestBean;
import cn.lansatec.smartbusiness.model.net.request.application.EvaluationTemplatePageRequestBean;
import cn.lansatec.smartbusiness.model.net.response.application.AddNewEvaluationResponseBean;
import cn.lansatec.smartbusiness.model.net.response.application.EvaluationTemplateResponseBean;
import cn.lansatec.smartbusiness.model.net.response.application.UploadScreenShotResponseBean;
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

public class ScreenShotEvaluationPresenter extends BasePresenter<AddEvaluationView> {

    public ScreenShotEvaluationPresenter() {
    }

    // Only the user id is sent in the request body; the first argument is not used.
    public void uploadScreenShot(String imagePath, String userId) {

        // The body is a one-entry map, so a userId of "u1" is sent as {"userId":"u1"}.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);

        LongTimeoutRetrofitManager.getInstance().getApiService().uploadEvaluationImage(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(map)))
                .enqueue(new Callback<UploadScreenShotResponseBean>() {
                    @Override
                    public void onResponse(Call<UploadScreenShotResponseBean> call, Response<UploadScreenShotResponseBean> response) {
                        Logger.log("ScreenShotEvaluationPresenter","uploadScreenShot");
                        // If the view is null when the reply arrives, the reply is ignored after
                        // logging.
                        if (view == null) return;
                        UploadScreenShotResponseBean uploadScreenShotResponseBean =response.body();
                        // A null body, which Retrofit returns for non-2xx replies, is reported
                        // to the view as an error.
                        if (uploadScreenShotResponseBean == null) { view.onErrorMessage(response.message()); return; }
                        // A present body is split on isSuccess, and only the success path passes
                        // the whole reply to showScreenShotUploaded.
                        if (uploadScreenShotResponseBean.isSuccess()) view.showScreenShotUploaded(uploadScreenShotResponseBean);
                        else view.onErrorMessage(uploadScreenShotResponseBean.getMessage());
                    }

                    @Override
                    public void onFailure(Call<UploadScreenShotResponseBean> call, Throwable t) {

                        // A failed transport passes the throwable's message, which may be null, to
                        // the view.
                        if (view != null) view.onErrorMessage(t.getMessage());
                    }
                });


    }

    /**
     * The whole request bean is serialized by Gson as the body, so its field names decide the JSON
     * keys the server sees.
     */
    public void addNewEvaluateRecord(AddNewEvaluationRequestBean addNewEvaluationRequestBean) {
        LongTimeoutRetrofitManager.getInstance().getApiService().addEvaluationRecord(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(addNewEvaluationRequestBean)))
                .enqueue(new Callback<AddNewEvaluationResponseBean>() {
                    @Override
                    public void onResponse(Call<AddNewEvaluationResponseBean> call, Response<AddNewEvaluationResponseBean> response) {
                        Logger.log("ScreenShotEvaluationPresenter","addNewEvaluateRecord");
                        // Logging comes before this view check, so replies that arrive with no
                        // view are still logged.
                        if (view == null) return;
                        AddNewEvaluationResponseBean addNewEvaluationResponseBean =response.body();
                        // A null body is reported to the view as an error.
                        if (addNewEvaluationResponseBean == null) { view.onErrorMessage(response.message()); return; }
                        // On success the whole reply goes to showNewEvaluationAdded; otherwise the
                        // server's message goes to onErrorMessage.
                        if (addNewEvaluationResponseBean.isSuccess()) view.showNewEvaluationAdded(addNewEvaluationResponseBean);
                        else view.onErrorMessage(addNewEvaluationResponseBean.getMessage());
                    }

                    @Override
                    public void onFailure(Call<AddNewEvaluationResponseBean> call, Throwable t) {
                        // The throwable's message, possibly null, is the only detail passed on for
                        // a transport failure.
                        if (view != null) view.onErrorMessage(t.getMessage());
                    }
                });
    }

    /**
     * Hits the same pageEvaluationItems endpoint as the other template presenters, but unlike them
     * it reports a null body to the view.
     */
    public void getEvaluationTemplateList(EvaluationTemplatePageRequestBean evaluationTemplatePageRequestBean) {
        LongTimeoutRetrofitManager.getInstance().getApiService().pageEvaluationItems(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(evaluationTemplatePageRequestBean)))
                .enqueue(new Callback<EvaluationTemplateResponseBean>() {
                    @Override
                    public void onResponse(Call<EvaluationTemplateResponseBean> call,
                                           Response<EvaluationTemplateResponseBean> response) {
                        Logger.log("ScreenShotEvaluationPresenter","getEvaluationTemplateList");
                        if (view == null) return;
                        EvaluationTemplateResponseBean evaluationTemplateResponseBean =response.body();
                        // A null body sends response.message(), the HTTP status text, to the view
                        // instead of being dropped.
                        if (evaluationTemplateResponseBean == null) { view.onErrorMessage(response.message()); return; }
                        if (evaluationTemplateResponseBean.isSuccess()) view.showEvaluationTemplate(evaluationTemplateResponseBean);
                        else view.onErrorMessage(evaluationTemplateResponseBean.getMessage());

                    }

                    @Override
                    public void onFailure(Call<EvaluationTemplateResponseBean> call, Throwable t) {
                        // Transport failures give the view the throwable's message, which can be
                        // null.
                        if (view != null) view.onErrorMessage(t.getMessage());
                    }
                });
    }

}
