/*
 * Runs the SMS verification steps for two flows, choosing the endpoint of each request from an int
 * flag: 2 picks the retrieve endpoints, any other value the register ones. Three calls are
 * offered, sending a code, checking a code and fetching the step type, all on the standard
 * Retrofit service and reporting to an SmsCodeView. Each callback returns early when the view
 * field is null, turns a missing body into onErrorCode(0) and turns transport failures into
 * onErrorMessage. Replies are handed over whole, leaving any success check to the view.
 */
package cn.lansatec.smartbusiness.presenter.login;

import android.text.TextUtils;

import cn.lansatec.smartbusiness.model.net.request.login.SmsCodeStepRequestBean;
import cn.lansatec.smartbusiness.model.net.request.login.VerifySmsCodeRequestBean;
import cn.lansatec.smartbusiness.model.net.response.home.BaseBean;
import cn.lansatec.smartbusiness.model.net.response.login.SmsCodeStepTypeBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.RetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.callback.login.SmsCodeView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmsCodePresenter extends BasePresenter<SmsCodeView> {

    /**
     * The body is built from a plain map rather than a bean so corpCode can be left out; example:
     * a null or empty corpCode yields JSON holding only phoneNumber.
     */
    public void sendSmsCode(String phoneNumber, String corpCode, int _url) {
        Map<String, String> param = new HashMap<>();
        param.put("phoneNumber", phoneNumber);
        if (!TextUtils.isEmpty(corpCode)) {
            param.put("corpCode", corpCode);
        }
        // type 2 uses the alternate endpoint
        Call<BaseBean> baseBeanCall = _url == 2 ? RetrofitManager.getInstance().getApiService().sendRetrieveCode(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(param)))
                : RetrofitManager.getInstance().getApiService().sendRegisterCode(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(param)));
        baseBeanCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (view == null) {
                    return;
                }
                BaseBean base = response.body();
                if (base == null) {
                    view.onErrorCode(0);
                    return;
                }
                // The result is passed on whether or not it reports success.
                view.showBaseResult(base);

            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                if (view != null) {
                    view.onErrorMessage(t.getMessage());
                }
            }
        });
    }

    public void verifySmsCode(String phoneNumber, String corpCode, String smsCode, int type) {
        // Unlike sendSmsCode, corpCode is not filtered here and goes into the bean as given.
        VerifySmsCodeRequestBean requestBean = new VerifySmsCodeRequestBean(phoneNumber, corpCode, smsCode);
        Call<ResponseBody> baseBeanCall = type == 2 ? RetrofitManager.getInstance().getApiService().checkRetrieveCode(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean)))
                : RetrofitManager.getInstance().getApiService().checkRegisterCode(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean)));
        baseBeanCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (view == null) {
                    return;
                }
                // Checked before reading, because calling string() on a null body would throw
                // outside the IOException handler.
                if (response.body() == null) {
                    view.onErrorCode(0);
                    return;
                }
                try {
                    // Every readable reply, successful or not, is handed to showSmsCodeError as
                    // raw text; string() consumes the body, so it is read exactly once here.
                    String obj = response.body().string();
                    view.showSmsCodeError(obj);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failure while reading the body is reported the same way as a transport
                    // failure.
                    view.onErrorMessage(e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (view != null) {
                    view.onErrorMessage(t.getMessage());
                }
            }
        });
    }

    /**
     * The flow flag comes first here, unlike the other two methods where it is the last argument,
     * so callers must keep the order straight.
     */
    public void sendSmsCodeStep(int _url, String phoneNumber, String corpCode, String smsCode) {
        SmsCodeStepRequestBean smsCodeStepRequestBean = new SmsCodeStepRequestBean(phoneNumber, corpCode, smsCode);
        Call<SmsCodeStepTypeBean> smsCodeStepTypeBeanCall = _url == 2 ? RetrofitManager.getInstance().getApiService().getRetrieveStep(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(smsCodeStepRequestBean)))
                : RetrofitManager.getInstance().getApiService().getRegisterStep(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(smsCodeStepRequestBean)));
        smsCodeStepTypeBeanCall.enqueue(new Callback<SmsCodeStepTypeBean>() {
            @Override
            public void onResponse(Call<SmsCodeStepTypeBean> call, Response<SmsCodeStepTypeBean> response) {
                if (view == null) {
                    return;
                }
                Logger.d("SmsCodePresenter", "getRegisterStepType " + response);
                SmsCodeStepTypeBean smsCodeStepTypeBean = response.body();
                if (smsCodeStepTypeBean == null) {
                    view.onErrorCode(0);
                    return;
                }
                // The step-type bean is handed to the view unchecked; only a null body is treated
                // as an error.
                view.showSmsCodeStep(smsCodeStepTypeBean);

            }

            @Override
            public void onFailure(Call<SmsCodeStepTypeBean> call, Throwable t) {

                if (view != null) {
                    view.onErrorMessage(t.getMessage());
                }
            }
        });
    }

}
