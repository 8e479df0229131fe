/*
 * Drives a detail screen behind an ArriveCrossView: it loads a person's interest labels, a
 * frequent visitor's profile and arrival counts, and deletes labels or frequent-visitor records.
 * Each method builds a small request object or map, serializes it with Gson into a JSON body, and
 * enqueues it on the long-timeout Retrofit service with the current app language. Callbacks run
 * asynchronously and first check that a view is attached. Results then go to view methods, and
 * server messages are preferred over generic error codes where the response carries one.
 */
package cn.lansatec.smartbusiness.presenter.push;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.callback.push.ArriveCrossView;
import cn.lansatec.smartbusiness.data.entity.PushDetailBean;
import cn.lansatec.smartbusiness.model.net.request.push.ArriveAndCrossRequestBean;
import cn.lansatec.smartbusiness.model.net.request.push.DeleteLabelRequestBean;
import cn.lansatec.smartbusiness.model.net.response.home.BaseBean;
import cn.lansatec.smartbusiness.model.net.response.push.ArriveAndCrossResponseBean;
import cn.lansatec.smartbusiness.model.net.response.push.LabelDetailBean;
import cn.lansatec.smartbusiness.model.net.response.push.PushDetailNetBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrequentDePresenter extends BasePresenter<ArriveCrossView> {

    /**
     * Looks up labels by personId; the id is wrapped in a one-entry map so Gson emits a JSON
     * object with a personId field.
     */
    public void loadLabelDetail(String personId) {
        Map<String, Object> params = new HashMap<>();
        params.put("personId", personId);
        Call<LabelDetailBean> vipCall = LongTimeoutRetrofitManager.getInstance().getApiService().queryInterest(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(params)));
        vipCall.enqueue(new Callback<LabelDetailBean>() {
            @Override
            public void onResponse(Call<LabelDetailBean> call, Response<LabelDetailBean> response) {
                if (null == view) {
                    return;
                }
                LabelDetailBean personInfo = response.body();
                if (null != personInfo && personInfo.isSuccess()) {
                    view.showLabelDetails(personInfo.getData());
                } else {
                    // Covers both a null body and a body whose success flag is false; only a
                    // generic code 0 is reported, not the server message.
                    view.onErrorCode(0);
                }
            }

            @Override
            public void onFailure(Call<LabelDetailBean> call, Throwable t) {
                if (null != view)
                    view.onErrorMessage(t.getMessage());
            }
        });
    }

    /**
     * 获取常客详情
     *
     * @param mode 0 与其他值分别走不同的详情回调
     */
    public void loadFrequentDetail(String personId, final int mode) {
        // The id is sent under the key id here, not personId as in loadLabelDetail.
        Map<String, Object> params = new HashMap<>();
        params.put("id", personId);
        Call<PushDetailNetBean> vipCall = LongTimeoutRetrofitManager.getInstance().getApiService().getRepeatorBus(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(params)));
        vipCall.enqueue(new Callback<PushDetailNetBean>() {
            @Override
            public void onResponse(Call<PushDetailNetBean> call, Response<PushDetailNetBean> response) {
                if (null == view) {
                    return;
                }
                Logger.debug(FrequentDePresenter.class.getSimpleName(), "getFrequentDetailInfo----json " + response);
                PushDetailNetBean frequentBean = response.body();
                // A null body, which Retrofit yields for non-2xx statuses, ends the callback
                // without any view notification.
                if (null == frequentBean) {
                    return;
                }
                // Both the success flag and non-null data are required, because toFrequentDetail
                // dereferences getData() for every field it copies.
                if (frequentBean.isSuccess() && null != frequentBean.getData()) {
                    PushDetailBean pushDetail = toFrequentDetail(frequentBean);
                    // A mode of 0 selects the three-argument showPushDetail overload; any other
                    // value, such as 1 or -1, selects the four-argument one with an extra true.
                    if (mode == 0) {
                        view.showPushDetail(pushDetail, frequentBean, true);
                    } else {
                        view.showPushDetail(pushDetail, frequentBean, true, true);
                    }

                } else {
                    if (StringUtil.isNotEmpty(frequentBean.getMessage())) {
                        // If a message is present, code 76011647 goes to showPushError and
                        // every other code to onErrorMessage. Without a message, code 0 is
                        // reported.
                        if ("76011647".equals(frequentBean.getCode())) {
                            view.showPushError(frequentBean.getMessage());
                        } else {
                            view.onErrorMessage(frequentBean.getMessage());
                        }
                    } else {
                        view.onErrorCode(0);
                    }
                }
            }

            @Override
            public void onFailure(Call<PushDetailNetBean> call, Throwable t) {
                if (null != view)
                    view.onErrorMessage(t.getMessage());
            }
        });
    }

    /**
     * Copies the profile fields one by one from the network bean's data into a new PushDetailBean;
     * the caller has already ensured getData() is non-null.
     */
    private PushDetailBean toFrequentDetail(PushDetailNetBean frequentBean) {
        PushDetailBean pushDetailBean = new PushDetailBean();
        pushDetailBean.setAge(frequentBean.getData().getAge());
        pushDetailBean.setSex(frequentBean.getData().getSex());
        // The birthday goes through String.valueOf, so whatever type the response holds is stored
        // in its text form.
        pushDetailBean.setBirthday(String.valueOf(frequentBean.getData().getBirthday()));
        pushDetailBean.setContact(frequentBean.getData().getContact());
        pushDetailBean.setId(frequentBean.getData().getId());
        pushDetailBean.setFaceUrl(frequentBean.getData().getFaceUrl());
        pushDetailBean.setCreateTime(frequentBean.getData().getCreateTime());
        pushDetailBean.setFirstArrivalTime(frequentBean.getData().getFirstArrivalTime());
        pushDetailBean.setLastArrivalTime(frequentBean.getData().getLastArrivalTime());
        pushDetailBean.setArrivalCount(frequentBean.getData().getArrivalCount());
        pushDetailBean.setArrivalDays(frequentBean.getData().getArrivalDays());
        pushDetailBean.setName(frequentBean.getData().getName());
        pushDetailBean.setRemark(frequentBean.getData().getRemark());
        pushDetailBean.setStatus(frequentBean.getData().getStatus());
        pushDetailBean.setStoreId(frequentBean.getData().getStoreId());
        pushDetailBean.setStoreName(frequentBean.getData().getStoreName());

        return pushDetailBean;
    }

    /**
     * Deletes a single label by wrapping its id in a one-element id list; pageIndex and pageSize
     * are not sent, but are handed back unchanged to showPageRange on success.
     */
    public void deleteLabel(final BaseActivity context, final String id, final int pageIndex, final int pageSize) {
        DeleteLabelRequestBean requestBean = new DeleteLabelRequestBean();
        List<String> ids = new ArrayList<>();
        ids.add(id);
        requestBean.setIds(ids);

        Call<BaseBean> vipCall = LongTimeoutRetrofitManager.getInstance().getApiService().deleteInterest(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean)));
        vipCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (null == view) {
                    return;
                }

                BaseBean result = response.body();

                if (null != result && result.isSuccess()) {
                    // The toast is shown through the activity passed in, so that activity must
                    // still be usable when the response arrives; the view null check does not
                    // cover it.
                    context.showShortErrorToast(context.getString(R.string.add_success));
                    view.showPageRange(pageIndex, pageSize);
                } else {
                    view.onErrorCode(0);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // A transport failure here reports error code 1, while an unsuccessful response
                // reports 0.
                if (null != view)
                    view.onErrorCode(1);
            }
        });
    }

    /**
     * Deletes one frequent-visitor record by id through deleteRepeator; the outcome is read from
     * the body's data flag rather than from isSuccess.
     */
    public void deleteFrequent(String frequent) {
        DeleteLabelRequestBean requestBean = new DeleteLabelRequestBean();
        List<String> ids = new ArrayList<>();
        ids.add(frequent);
        requestBean.setIds(ids);
        Call<BaseBean> deleteCall = LongTimeoutRetrofitManager.getInstance().getApiService().deleteRepeator(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean)));
        deleteCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (null == view) {
                    return;
                }
                BaseBean baseBean = response.body();
                Logger.debug(FrequentDePresenter.class.getSimpleName(), "deleteFrequent response");
                if (null == baseBean) {
                    return;
                }
                // When the data flag is true, the record is cleared from the view, and any server
                // message is still shown afterwards.
                if (baseBean.isData()) {
                    view.clearPush();
                    if (StringUtil.isNotEmpty(baseBean.getMessage())) {
                        view.onErrorMessage(baseBean.getMessage());
                    }
                } else {
                    // That specific code also clears the record even though the data flag is
                    // false; the message, or code 0, is then reported as for any other failure.
                    if ("76011611".equals(baseBean.getCode())) {
                        view.clearPush();
                    }
                    if (StringUtil.isNotEmpty(baseBean.getMessage())) {
                        view.onErrorMessage(baseBean.getMessage());
                    } else {
                        view.onErrorCode(0);
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                if (null != view)
                    view.onErrorMessage(t.getMessage());
            }
        });
    }

    /**
     * Requests arrival and cross counts with the caller's request bean and passes the returned
     * data to showArriveCross.
     */
    public void loadPushVipInfo(ArriveAndCrossRequestBean requestBeanDetail) {
        Call<ArriveAndCrossResponseBean> vipCall = LongTimeoutRetrofitManager.getInstance().getApiService().countArrival(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBeanDetail)));
        vipCall.enqueue(new Callback<ArriveAndCrossResponseBean>() {
            @Override
            public void onResponse(Call<ArriveAndCrossResponseBean> call, Response<ArriveAndCrossResponseBean> response) {
                if (null == view) {
                    return;
                }
                Logger.debug(FrequentDePresenter.class.getSimpleName(), "getPushVipInfo " + response);
                ArriveAndCrossResponseBean personInfo = response.body();
                // A null body returns here without notifying the view.
                if (null == personInfo) {
                    return;
                }
                if (null != personInfo && personInfo.isSuccess()) {
                    view.showArriveCross(personInfo.getData());
                } else {
                    // On an unsuccessful body, onStart2 runs before the error is reported; a
                    // failed call reports the message and does not call onStart2.
                    view.onStart2();
                    if (!StringUtil.isEmpty(personInfo.getMessage())) {
                        view.onErrorMessage(personInfo.getMessage());
                    } else {
                        view.onErrorCode(0);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArriveAndCrossResponseBean> call, Throwable t) {
                if (null != view)
                    view.onErrorMessage(t.getMessage());
            }
        });

    }

}
