/*
 * Backs a VIP detail view (ArriveCrossDetailView) by sending five JSON requests through the
 * long-timeout Retrofit client: label list, customer detail, label delete, customer delete and
 * arrival counts. Every request carries the app language from AppHelper and a Gson-serialised
 * body, and the outcome goes to the inherited view. Each callback first checks the view, because
 * it runs after the request completes and the view may be null by then. Success, server-reported
 * failure and network failure map to different view methods. Only loadVipDetail reshapes the
 * response, through convertToVipDetail, before handing it on; the methods share no state besides
 * the view.
 */
package cn.lansatec.smartbusiness.presenter.push;

import android.text.TextUtils;

import cn.lansatec.smartbusiness.callback.push.ArriveCrossDetailView;
import cn.lansatec.smartbusiness.model.net.request.push.ArriveAndCrossRequestBean;
import cn.lansatec.smartbusiness.model.net.request.push.DeleteLabelRequestBean;
import cn.lansatec.smartbusiness.model.net.response.home.BaseBean;
import cn.lansatec.smartbusiness.model.net.response.push.ArriveAndCrossResponseBean;
import cn.lansatec.smartbusiness.model.net.response.push.LabelDetailBean;
import cn.lansatec.smartbusiness.model.net.response.push.PushDetailNetBean;
import cn.lansatec.smartbusiness.data.entity.PushDetailBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 熟客明细
 */

public class VipDetailPresenter extends BasePresenter<ArriveCrossDetailView> {

    /**
     * 获取客户标签详情
     *
     * @param vipId VIP ID
     */
    public void loadLabelDetail(String vipId) {
        // The server looks the customer up under the key personId here, whereas the detail request
        // below uses id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("personId", vipId);
        LongTimeoutRetrofitManager.getInstance().getApiService().queryInterest(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(params)))
                .enqueue(new Callback<LabelDetailBean>() {
                    @Override
                    public void onResponse(Call<LabelDetailBean> call, Response<LabelDetailBean> labelResponseRequestBean) {
                        // The response arrives after the call completes and the view may be null
                        // by then; returning drops the result rather than dereferencing null.
                        if (null == view) {
                            return;
                        }
                        LabelDetailBean responseBean = labelResponseRequestBean.body();
                        // Retrofit leaves body() null for an HTTP error status or an empty body;
                        // in that case nothing reaches the view, not even an error.
                        if (null == responseBean) {
                            return;
                        }
                        if (responseBean.isSuccess()) {
                            view.showLabelDetailList(responseBean.getData());
                        } else {
                            // A server-reported failure is shown only as the generic error code 0;
                            // the server's message is not passed on here.
                            view.onErrorCode(0);
                        }
                    }

                    @Override
                    public void onFailure(Call<LabelDetailBean> call, Throwable t) {
                        // Network or conversion failures show the throwable's message text, which
                        // may itself be null.
                        if (null != view) {
                            view.onErrorMessage(t.getMessage());
                        }
                    }
                });
    }


    /**
     * Loads one customer's full record by id; vipPushCount is not sent but is handed to
     * showPushDetail unchanged, together with the fixed flag false.
     */
    public void loadVipDetail(String vipId, int vipPushCount) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", vipId);
        LongTimeoutRetrofitManager.getInstance().getApiService().getVipBus(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(params))).enqueue(new Callback<PushDetailNetBean>() {
            @Override
            public void onResponse(Call<PushDetailNetBean> call, Response<PushDetailNetBean> response) {
                if (null == view) {
                    return;
                }
                Logger.log("VipDetailPresenter", "getVipDetailInfo onResponse");
                PushDetailNetBean pushDetailNetBean = response.body();
                if (null == pushDetailNetBean) {
                    return;
                }
                // The record is shown only when the server reports success and includes a data
                // object, because convertToVipDetail dereferences getData() on every line.
                if (pushDetailNetBean.isSuccess() && null != pushDetailNetBean.getData()) {
                    view.showPushDetail(convertToVipDetail(pushDetailNetBean),
                            false, vipPushCount);
                } else {
                    // Error routing: an empty message falls back to error code 0, code 76011647
                    // with a message goes to showDetailError, and any other message goes to
                    // onErrorMessage. For example, code 76011647 with an empty message still ends
                    // in onErrorCode(0), because the empty check runs first.
                    if (StringUtil.isEmpty(pushDetailNetBean.getMessage())) {
                        view.onErrorCode(0);
                    } else if ("76011647".equals(pushDetailNetBean.getCode())) {
                        view.showDetailError(pushDetailNetBean.getMessage());
                    } else {
                        view.onErrorMessage(pushDetailNetBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<PushDetailNetBean> call, Throwable t) {
                if (null != view) {
                    view.onErrorMessage(t.getMessage());
                }
            }
        });
    }

    /**
     * Copies the data object field by field into the local PushDetailBean, including creation
     * time, first and last arrival times, arrival count and days, and status; the caller must
     * already have checked that getData() is non-null.
     */
    private PushDetailBean convertToVipDetail(PushDetailNetBean pushDetailNetBean) {
        PushDetailBean pushDetailBean = new PushDetailBean();
        pushDetailBean.setAge(pushDetailNetBean.getData().getAge());
        pushDetailBean.setSex(pushDetailNetBean.getData().getSex());
        pushDetailBean.setCode(pushDetailNetBean.getData().getCode());
        pushDetailBean.setBirthday(String.valueOf(pushDetailNetBean.getData().getBirthday()));
        pushDetailBean.setContact(pushDetailNetBean.getData().getContact());
        pushDetailBean.setId(pushDetailNetBean.getData().getId());
        pushDetailBean.setFaceUrl(pushDetailNetBean.getData().getFaceUrl());
        pushDetailBean.setCreateTime(pushDetailNetBean.getData().getCreateTime());
        pushDetailBean.setFirstArrivalTime(pushDetailNetBean.getData().getFirstArrivalTime());
        pushDetailBean.setLastArrivalTime(pushDetailNetBean.getData().getLastArrivalTime());
        pushDetailBean.setArrivalCount(pushDetailNetBean.getData().getArrivalCount());
        pushDetailBean.setArrivalDays(pushDetailNetBean.getData().getArrivalDays());
        pushDetailBean.setName(pushDetailNetBean.getData().getName());
        pushDetailBean.setRemark(pushDetailNetBean.getData().getRemark());
        pushDetailBean.setStatus(pushDetailNetBean.getData().getStatus());
        pushDetailBean.setStoreId(pushDetailNetBean.getData().getStoreId());
        pushDetailBean.setStoreName(pushDetailNetBean.getData().getStoreName());
        return pushDetailBean;
    }

    /**
     * Deletes a single label by wrapping its id in a one-element ids list. pageRangeStart and
     * pageRangeStop are not sent; they are only handed back to showDetailPageRange on success.
     */
    public void deleteVipLabel(String labelId, final int pageRangeStart, final int pageRangeStop) {
        DeleteLabelRequestBean deleteLabelRequestBean = new DeleteLabelRequestBean();
        List<String> ids = new ArrayList<>();
        ids.add(labelId);
        deleteLabelRequestBean.setIds(ids);
        LongTimeoutRetrofitManager.getInstance().getApiService().deleteInterest(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(deleteLabelRequestBean)))
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (null == view) {
                            return;
                        }
                        BaseBean labelResponseRequestBean = response.body();
                        // Unlike the two loaders, a missing body here is reported as error code 0.
                        if (null == labelResponseRequestBean) {
                            view.onErrorCode(0);
                            return;
                        }
                        if (labelResponseRequestBean.isSuccess()) {
                            // On success the view gets the fixed count 1 first and then the page
                            // range, in that order.
                            view.showDetailCount(1);
                            view.showDetailPageRange(pageRangeStart, pageRangeStop);
                        } else {
                            view.onErrorCode(0);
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

    /**
     * Deletes one customer by id, using the same ids-list request body as label deletion but
     * sending it to the deleteVip endpoint.
     */
    public void deleteVip(String vipId) {
        DeleteLabelRequestBean deleteLabelRequestBean = new DeleteLabelRequestBean();
        List<String> ids = new ArrayList<>();
        ids.add(vipId);
        deleteLabelRequestBean.setIds(ids);
        LongTimeoutRetrofitManager.getInstance().getApiService().deleteVip(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(deleteLabelRequestBean)))
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        // This is logged before the view check, so the response is recorded even
                        // when no view is attached.
                        Logger.log("VipDetailPresenter", " deleteVip response");
                        if (null == view) {
                            return;
                        }
                        BaseBean baseBean = response.body();
                        if (null == baseBean) {
                            view.onErrorCode(0);
                            return;
                        }
                        // This branch tests isData() rather than isSuccess(). When it is true, the
                        // detail is cleared and any non-empty server message is still passed to
                        // onErrorMessage; with an empty message no error callback fires.
                        if (baseBean.isData()) {
                            view.clearDetail();
                            if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                view.onErrorMessage(baseBean.getMessage());
                            }
                        } else {
                            // Server code 76011611 also clears the detail even though isData() is
                            // false. The message, or error code 0 when it is empty, is reported
                            // afterwards in either case.
                            if ("76011611".equals(baseBean.getCode())) {
                                view.clearDetail();
                            }
                            if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                view.onErrorMessage(baseBean.getMessage());
                            } else {
                                view.onErrorCode(0);
                            }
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

    /**
     * 获取VIP进店情况
     */
    public void loadArriveAndCross(ArriveAndCrossRequestBean arriveAndCrossRequestBean) {
        // Sends the caller's request bean as given, so its fields alone decide what the server
        // counts.
        LongTimeoutRetrofitManager.getInstance().getApiService().countArrival(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(arriveAndCrossRequestBean)))
                .enqueue(new Callback<ArriveAndCrossResponseBean>() {
                    @Override
                    public void onResponse(Call<ArriveAndCrossResponseBean> call,
                                           Response<ArriveAndCrossResponseBean> response) {
                        if (null == view) {
                            return;
                        }

                        Logger.log("VipDetailPresenter", "getPushVipInfo " + response);
                        ArriveAndCrossResponseBean responseBean = response.body();
                        // An empty body ends the callback silently, with neither onStart2 nor an
                        // error.
                        if (null == responseBean) {
                            return;
                        }
                        if (responseBean.isSuccess()) {
                            view.showArriveCrossItem(responseBean.getData());
                        } else {
                            // On a server-reported failure, onStart2 is called before the error.
                            // The network-failure path in onFailure below does not call it.
                            view.onStart2();
                            if (!StringUtil.isEmpty(responseBean.getMessage())) {
                                view.onErrorMessage(responseBean.getMessage());
                            } else {
                                view.onErrorCode(0);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ArriveAndCrossResponseBean> call, Throwable t) {
                        if (null != view) {
                            view.onErrorMessage(t.getMessage());
                        }
                    }
                });
    }
}
