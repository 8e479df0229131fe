/*
 * Fetches one page of devices for a DeviceListView. getDeviceList posts the serialized
 * DeviceListRequestBean with the app language. On a successful reply the callback passes only its
 * data part to showDeviceList. Every non-success outcome ends in onStart2, and a transport failure
 * also calls onErrorCode(1) before it.
 */
package cn.lansatec.smartbusiness.presenter.application;

import cn.lansatec.smartbusiness.callback.application.DeviceListView;
import cn.lansatec.smartbusiness.model.net.request.application.DeviceListRequestBean;
import cn.lansatec.smartbusiness.model.net.response.application.DeviceListResponseBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceManagePresenter extends BasePresenter<DeviceListView> {

    public void getDeviceList(DeviceListRequestBean deviceListRequestBean) {
        LongTimeoutRetrofitManager.getInstance().getApiService()
                .pageDevices(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(deviceListRequestBean)))
                .enqueue(new Callback<DeviceListResponseBean>() {
                    @Override
                    public void onResponse(Call<DeviceListResponseBean> call,
                                           Response<DeviceListResponseBean> response) {
                        // If the view is null when the reply arrives, the reply is dropped without
                        // logging.
                        if (view == null) return;
                        Logger.log("DeviceManagePresenter", "getDeviceList response");
                        DeviceListResponseBean deviceListResponseBean = response.body();
                        // A null body or isSuccess false calls onStart2 alone, with no error code
                        // or message. Only getData() of a successful reply reaches the view, not
                        // the wrapper.
                        if (deviceListResponseBean == null || !deviceListResponseBean.isSuccess()) view.onStart2();
                        else view.showDeviceList(deviceListResponseBean.getData());
                    }

                    @Override
                    public void onFailure(Call<DeviceListResponseBean> call, Throwable t) {
                        if (view != null) {
                            // The view is sent error code 1 before onStart2, so any handling tied
                            // to the code runs first.
                            view.onErrorCode(1);
                            view.onStart2();
                        }
                    }
                });
    }
}
