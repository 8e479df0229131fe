/*
 * Saves edited customer data and reloads one customer's record through the long-timeout Retrofit
 * client, reporting to a PushActionView. updateVipInfo serialises the caller's
 * VipUpdateRequestBean unchanged and signals success only through onStart2. loadVipDetail fetches
 * a record by id and shows it after convertToVipDetail has copied it into a local entity. Each
 * callback returns early when the view is null, and every failure ends in onErrorMessage or
 * onErrorCode(0).
 */
package cn.lansatec.smartbusiness.presenter.push;

import cn.lansatec.smartbusiness.callback.push.PushActionView;
import cn.lansatec.smartbusiness.data.entity.PushDetailBean;
import cn.lansatec.smartbusiness.model.net.request.push.VipUpdateRequestBean;
import cn.lansatec.smartbusiness.model.net.response.push.PushDetailNetBean;
import cn.lansatec.smartbusiness.model.net.response.push.VipRegisterBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.StringUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipUpdatePresenter extends BasePresenter<PushActionView> {
    /**
     * 保存VIP信息
     *
     */
    public void updateVipInfo(VipUpdateRequestBean vipUpdateRequestBean) {
        LongTimeoutRetrofitManager.getInstance().getApiService().updateVip(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(vipUpdateRequestBean))).enqueue(new Callback<VipRegisterBean>() {
            @Override
            public void onResponse(Call<VipRegisterBean> call, Response<VipRegisterBean> vipRegisterBeanResponse) {
                if (null == view) {
                    return;
                }
                Logger.log("VipUpdatePresenter", "updateVipInfo onResponse");
                VipRegisterBean vipRegisterBean = vipRegisterBeanResponse.body();
                // A null body and a server failure share one branch. The server message is shown
                // only when a body exists and its message is non-empty; otherwise error code 0 is
                // reported.
                if (null == vipRegisterBean || !vipRegisterBean.isSuccess()) {
                    if (null != vipRegisterBean && StringUtil.isNotEmpty(vipRegisterBean.getMessage())) {
                        view.onErrorMessage(vipRegisterBean.getMessage());
                    } else {
                        view.onErrorCode(0);
                    }
                } else {
                    // Success carries no data to the view, so onStart2 is its only signal.
                    view.onStart2();
                }
            }

            @Override
            public void onFailure(Call<VipRegisterBean> call, Throwable t) {
                if (null != view) {
                    view.onErrorMessage(t.getMessage());
                }
            }
        });
    }

    /**
     * 获取VIP详细信息
     *
     * @param vipId VIP ID
     */
    public void loadVipDetail(String vipId) {
        // The record is requested under the key id in a one-entry JSON map.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", vipId);
        LongTimeoutRetrofitManager.getInstance().getApiService().getVipBus(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(params))).enqueue(new Callback<PushDetailNetBean>() {
            @Override
            public void onResponse(Call<PushDetailNetBean> call, Response<PushDetailNetBean> response) {
                if (null == view) {
                    return;
                }
                Logger.log("VipUpdatePresenter", "getVipDetailInfo onResponse");
                PushDetailNetBean pushDetailNetBean = response.body();
                // All three checks must pass before conversion, because convertToVipDetail reads
                // getData() without its own null check. Any other outcome, including a missing
                // body, reports error code 0.
                if (null != pushDetailNetBean && pushDetailNetBean.isSuccess() && null != pushDetailNetBean.getData()) {
                    view.showPushDetail(convertToVipDetail(pushDetailNetBean));
                }
                else {
                    view.onErrorCode(0);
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
     * Copies only identity, contact and store fields; arrival times, counts and status stay unset
     * on the returned entity. A null birthday reference stays null.
     */
    private PushDetailBean convertToVipDetail(PushDetailNetBean pushDetailNetBean) {
        PushDetailBean pushDetailBean = new PushDetailBean();
        pushDetailBean.setAge(pushDetailNetBean.getData().getAge());
        pushDetailBean.setSex(pushDetailNetBean.getData().getSex());
        pushDetailBean.setCode(pushDetailNetBean.getData().getCode());
        pushDetailBean.setBirthday(pushDetailNetBean.getData().getBirthday());
        pushDetailBean.setContact(pushDetailNetBean.getData().getContact());
        pushDetailBean.setId(pushDetailNetBean.getData().getId());
        pushDetailBean.setFaceUrl(pushDetailNetBean.getData().getFaceUrl());
        pushDetailBean.setName(pushDetailNetBean.getData().getName());
        pushDetailBean.setRemark(pushDetailNetBean.getData().getRemark());
        pushDetailBean.setStoreId(pushDetailNetBean.getData().getStoreId());
        pushDetailBean.setStoreName(pushDetailNetBean.getData().getStoreName());
        return pushDetailBean;
    }
}
