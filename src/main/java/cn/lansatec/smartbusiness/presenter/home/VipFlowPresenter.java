/*
 * Posts a caller-built flow request to the vip statistics endpoint on the long-timeout service and
 * passes the raw JSON reply to a JsonView. Because the reply is typed as a plain ResponseBody, it
 * is read as text, logged and parsed with org.json instead of being mapped to a bean, leaving the
 * choice of fields to the view.
 */
package cn.lansatec.smartbusiness.presenter.home;

import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.model.net.request.home.FormFlowRequestBean;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.callback.home.JsonView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipFlowPresenter extends BasePresenter<JsonView> {
    /**
     * Log tag for the Logger calls below.
     */
    String tag = "VipFlowPresenter";

    /**
     * 加载人流量数据
     */
    public void loadVipFlow(FormFlowRequestBean requestBean){
        LongTimeoutRetrofitManager.getInstance().getApiService()
                .getVipStatics(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    // A null body, which Retrofit gives for non-2xx statuses, leads to no view
                    // call at all.
                    if (body != null) {
                        // string() reads the whole body and closes it, so it can be consumed only
                        // once; the same text is reused for logging and parsing.
                        String jsonResult = body.string();
                        Logger.d(tag, "getVipStatics json " + jsonResult);
                        JSONObject jsonObject = new JSONObject(jsonResult);

                        // getBoolean throws a JSONException when "success" is missing or not a
                        // boolean; that, like malformed JSON, is caught below and reported as a
                        // message, whereas an explicit false yields onErrorCode(0).
                        if (jsonObject.getBoolean("success")) {
                            view.showJson(jsonObject);
                        } else {
                            view.onErrorCode(0);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(view!=null){
                        view.onErrorMessage(e.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(view!=null){
                    view.onErrorMessage(t.getMessage());
                }
            }
        });

    }
}
