/*
 * Loads and edits a person's interest labels by posting JSON bodies through the long-timeout
 * Retrofit service and passing results to a LabelView. Each public method builds its request body,
 * sends the current app language with it, and enqueues the call, so it returns at once and results
 * reach the view later through the callbacks. Every callback first checks the inherited view field
 * and drops the result when it is null. In the two query methods, success is judged by the bean's
 * isSuccess flag: a missing body or a false flag becomes error code 0, while a transport failure
 * passes the exception message instead.
 */
package cn.lansatec.smartbusiness.presenter.push;

import cn.lansatec.smartbusiness.callback.push.LabelView;
import cn.lansatec.smartbusiness.model.net.request.push.AddLabelRequestBean;
import cn.lansatec.smartbusiness.model.net.response.home.BaseBean;
import cn.lansatec.smartbusiness.model.net.response.push.LabelBean;
import cn.lansatec.smartbusiness.model.net.response.push.LabelDetailBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LabelPresenter extends BasePresenter<LabelView> {
    /**
     * get label detail of a person
     */
    public void getLabelDetail(String visitorId) {
        // The body is a one-key JSON object, so visitorId "p7" is sent as {"personId":"p7"}.
        Map<String, String> map = new HashMap<>();
        map.put("personId", visitorId);
        Call<LabelDetailBean> labeldetail = LongTimeoutRetrofitManager.getInstance().getApiService().queryInterest(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(map)));
        labeldetail.enqueue(new Callback<LabelDetailBean>() {
            @Override
            public void onResponse(Call<LabelDetailBean> call, Response<LabelDetailBean> response) {
                if (view == null) {
                    return;
                }
                // Retrofit gives a null body for a non-2xx status or an empty payload, so the null
                // check has to come before isSuccess is read.
                LabelDetailBean body = response.body();
                if (null != body && body.isSuccess()) {
                    view.showLabelDetail(body);
                } else {
                    view.onErrorCode(0);
                }
            }

            @Override
            public void onFailure(Call<LabelDetailBean> call, Throwable t) {
                if (null != view) {
                    // A network or conversion failure surfaces the throwable's message, which can
                    // be null.
                    view.onErrorMessage(t.getMessage());
                }
            }
        });
    }

    /**
     * get all label
     */
    public void getAllLabel() {
        JSONObject jsonObject = new JSONObject();
        Call<LabelBean> getLabel = LongTimeoutRetrofitManager.getInstance().getApiService().queryLabel(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(jsonObject)));
        getLabel.enqueue(new Callback<LabelBean>() {
            @Override
            public void onResponse(Call<LabelBean> call, Response<LabelBean> response) {
                if (view == null) {
                    return;
                }
                Logger.info("LabelPresenter", "getAllLabel onResponse");
                LabelBean body = response.body();
                if (null != body && body.isSuccess()) {
                    view.showLabel(body);
                } else {
                    view.onErrorCode(0);
                }
            }

            @Override
            public void onFailure(Call<LabelBean> call, Throwable t) {
                Logger.info("LabelPresenter", "getAllLabel onFailure");
                if (null != view) {
                    view.onErrorMessage(t.getMessage());
                }
            }
        });
    }

    /**
     * Sends storeId, the person id and the chosen interest ids. labelName is not put in the
     * request; it is handed back to the view only when the add does not succeed. On success the
     * view gets onStart2 with no data.
     */
    public void addLabel(String storeId, String id, List<String> ids, String labelName) {
        AddLabelRequestBean addLabelRequestBean = new AddLabelRequestBean();
        addLabelRequestBean.setStoreId(storeId);
        addLabelRequestBean.setPersonId(id);
        addLabelRequestBean.setInterestIds(ids);
        Call<BaseBean> call = LongTimeoutRetrofitManager.getInstance().getApiService().addInterestLabel(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(addLabelRequestBean)));
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (view == null) {
                    return;
                }
                BaseBean body = response.body();
                if (null != body && body.isSuccess()) {
                    view.onStart2();
                } else {
                    // A rejected add or a missing body returns code 0 together with labelName
                    // instead of calling onErrorCode.
                    view.showLabelName(0, labelName);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                if (null != view) {
                    view.onErrorMessage(t.getMessage());
                }
            }
        });
    }
}
