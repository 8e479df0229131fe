/*
 * Fetches one customer's record by id through the long-timeout Retrofit client and hands it to a
 * PushCheckView through showPushCheck, always with the flag false. The response is copied into a
 * local PushDetailBean by convertToVipDetail, which runs only after the body has been checked for
 * success and a non-null data object. A missing body, a server failure or missing data all end in
 * onErrorCode(0). A network failure shows the throwable's message instead.
 */
package cn.lansatec.smartbusiness.presenter.push;

import cn.lansatec.smartbusiness.callback.push.PushCheckView;
import cn.lansatec.smartbusiness.data.entity.PushDetailBean;
import cn.lansatec.smartbusiness.model.net.response.push.PushDetailNetBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipInfoPresenter extends BasePresenter<PushCheckView> {
    /**
     * 获取VIP详细信息
     *
     * @param vipId VIP ID
     */
    public void loadVipDetail(String vipId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", vipId);
        LongTimeoutRetrofitManager.getInstance().getApiService().getVipBus(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(params))).enqueue(new Callback<PushDetailNetBean>() {
            @Override
            public void onResponse(Call<PushDetailNetBean> call, Response<PushDetailNetBean> response) {
                if (null == view) {
                    return;
                }
                PushDetailNetBean pushDetailNetBean = response.body();
                // All three conditions are tested together, so convertToVipDetail can read
                // getData() without a further null check.
                if (null != pushDetailNetBean && pushDetailNetBean.isSuccess() && null != pushDetailNetBean.getData()) {
                    view.showPushCheck(convertToVipDetail(pushDetailNetBean), false);
                } else {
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
     * Copies age, sex, code, birthday (converted with String.valueOf), contact, id, face URL,
     * name, remark and store fields. The entity's arrival times, counts, creation time and status
     * stay unset.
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
        pushDetailBean.setName(pushDetailNetBean.getData().getName());
        pushDetailBean.setRemark(pushDetailNetBean.getData().getRemark());
        pushDetailBean.setStoreId(pushDetailNetBean.getData().getStoreId());
        pushDetailBean.setStoreName(pushDetailNetBean.getData().getStoreName());
        return pushDetailBean;
    }

}
