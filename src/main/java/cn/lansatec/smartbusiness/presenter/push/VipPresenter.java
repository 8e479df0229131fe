package cn.lansatec.smartbusiness.presenter.push;

import android.content.Intent;

import cn.lansatec.smartbusiness.callback.push.PushSearchView;
import cn.lansatec.smartbusiness.data.db.manager.PushInfoManager;
import cn.lansatec.smartbusiness.data.bean.PushInfoBean;
import cn.lansatec.smartbusiness.event.ResultHolder;
import cn.lansatec.smartbusiness.model.local.DetailModel;
import cn.lansatec.smartbusiness.model.net.request.home.BasePageRequestBean;
import cn.lansatec.smartbusiness.model.net.request.home.ReceiveRequestBean;
import cn.lansatec.smartbusiness.model.net.response.home.BaseBean;
import cn.lansatec.smartbusiness.model.net.response.push.QueryPushBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;
import cn.lansatec.smartbusiness.ui.push.VipDetailActivity;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Push list presenter: reads cached pushes from the local database, fetches new ones from the
 * server and caches them, and handles receiving a pushed VIP.
 */
public class VipPresenter extends BasePresenter<PushSearchView> {

    public void loadVipInfo(int currentPage, int pageSize) {
        Logger.log("VipPresenter", "loadVipInfo");
        // Reads only the local store; no network request is made, and the result is passed to the
        // view as returned.
        List<PushInfoBean> pushInfoBean = PushInfoManager.getInstance().queryPage(2, currentPage, pageSize);
        if (null != view) {
            view.showSearchItems(pushInfoBean);
        }
    }

    /**
     * DetailModel fields carry other data: libType goes into remark, storeId into address, and the
     * caller's simple class name into content. Changing this mapping or the "DETAIL_MODEL" key
     * requires the same change where the extra is read.
     */
    public void openVipDetail(BaseActivity baseActivity, int pushCount, String name, String libType, String storeId) {
        DetailModel detailModel = new DetailModel();
        detailModel.setCount(pushCount);
        detailModel.setName(name);
        detailModel.setRemark(libType);
        detailModel.setAddress(storeId);
        detailModel.setContent(baseActivity.getClass().getSimpleName());
        Intent intent = new Intent(baseActivity, VipDetailActivity.class);
        intent.putExtra("DETAIL_MODEL", detailModel);
        baseActivity.startActivity(intent);
    }

    public void receiveVip(String pushVipId, final String alarmId, final int position) {
        ReceiveRequestBean moveRegistrationRequestBean = new ReceiveRequestBean();
        moveRegistrationRequestBean.setId(pushVipId);
        // clientType is fixed at 2 for every receive request.
        moveRegistrationRequestBean.setClientType(2);
        LongTimeoutRetrofitManager.getInstance().getApiService().receiveVip(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(moveRegistrationRequestBean))).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> moveRegistrationBeanResponse) {
                if (null == view) {
                    return;
                }
                BaseBean moveRegistrationBean = moveRegistrationBeanResponse.body();
                if (null == moveRegistrationBean) {
                    view.onErrorCode(0);
                    return;
                }
                if (moveRegistrationBean.isSuccess()) {
                    view.showSearchResult(alarmId, position);
                } else if ("76011650".equals(moveRegistrationBean.getCode())) {
                    view.onErrorCode(76011404);
                    if (null != alarmId) {
                        PushInfoManager.getInstance().updateStatus(2, alarmId, position);
                    }
                } else {
                    if (!StringUtil.isEmpty(moveRegistrationBean.getMessage())) {
                        view.showSearchError(moveRegistrationBean.getMessage());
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

    public void loadPushVipList(final int currentPage, final int pageSize, ResultHolder resultHolder) {
        BasePageRequestBean basePageRequestBean = new BasePageRequestBean();
        basePageRequestBean.setCurrentPage(currentPage);
        basePageRequestBean.setRowsOfPage(pageSize);
        // Store ids come from the caller's ResultHolder and are sent as given.
        basePageRequestBean.setStoreIds(resultHolder.getItems());
        LongTimeoutRetrofitManager.getInstance().getApiService().pageVipPush(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(basePageRequestBean))).enqueue(new Callback<QueryPushBean>() {
            @Override
            public void onResponse(Call<QueryPushBean> call, Response<QueryPushBean> moveRegistrationBeanResponse) {
                if (null == view) {
                    return;
                }

                Logger.log("VipPresenter", "getPushVipInfo " + moveRegistrationBeanResponse);
                QueryPushBean pushRegisterResponseBean = moveRegistrationBeanResponse.body();

                if (null == pushRegisterResponseBean) {
                    view.onStart2();
                    view.onErrorCode(0);
                    return;
                }
                if (pushRegisterResponseBean.isSuccess()) {
                    handlePushResult(pushRegisterResponseBean);
                } else {
                    view.onStart2();
                    if (!StringUtil.isEmpty(pushRegisterResponseBean.getMessage())) {
                        view.showSearchError(pushRegisterResponseBean.getMessage());
                    } else {
                        view.onErrorCode(0);
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryPushBean> call, Throwable t) {
                // On a transport failure the message is shown first, then onStart2; on an
                // unsuccessful body onStart2 runs before the error.
                if (null != view) {
                    view.onErrorMessage(t.getMessage());
                    view.onStart2();
                }
            }
        });
    }

    private void handlePushResult(QueryPushBean pushRegisterResponseBean) {
        List<PushInfoBean> pushInfoBeanList;
        // A null data block shows nothing and does not notify the view.
        if (null != pushRegisterResponseBean.getData()) {
            pushInfoBeanList = convertPushList(pushRegisterResponseBean.getData().getDatas());
            // In mode two at most the first 6 items are shown; subList returns a view of the
            // converted list, not a copy. Every converted item has already been cached regardless
            // of this cap.
            if (AppHelper.isModeTwo()) {
                if (pushInfoBeanList.size() > 6) {
                    view.showSearchItems(pushInfoBeanList.subList(0, 6));
                } else {
                    view.showSearchItems(pushInfoBeanList);
                }
            } else {
                view.showSearchItems(pushInfoBeanList);
            }
        }
    }

    private List<PushInfoBean> convertPushList(List<QueryPushBean.DataBean.PushDataBean> pushDataBeans) {
        PushInfoBean pushInfoBean;
        List<PushInfoBean> pushInfoBeanList = new ArrayList<>();
        // An empty input returns an empty list without touching the database.
        if (pushDataBeans.size() == 0) {
            return pushInfoBeanList;
        }
        for (int i = 0; i < pushDataBeans.size(); i++) {
            // Items with an empty id are dropped: neither shown nor cached.
            if (!StringUtil.isEmpty(pushDataBeans.get(i).getId())) {
                pushInfoBean = new PushInfoBean();

                pushInfoBean.setIsSelf(pushDataBeans.get(i).getIsSelf());
                pushInfoBean.setName(pushDataBeans.get(i).getName());
                pushInfoBean.setDeviceName(pushDataBeans.get(i).getDeviceName());
                pushInfoBean.setLibType(pushDataBeans.get(i).getLibType());
                pushInfoBean.setAlarmTime(pushDataBeans.get(i).getAlarmTime());
                pushInfoBean.setCaptureUrl(pushDataBeans.get(i).getCaptureUrl());
                pushInfoBean.setFaceUrl(pushDataBeans.get(i).getFaceUrl());
                pushInfoBean.setPersonId(pushDataBeans.get(i).getPersonId());
                pushInfoBean.setAlarmId(pushDataBeans.get(i).getId());
                pushInfoBean.setStoreId(pushDataBeans.get(i).getStoreId());
                pushInfoBean.setStoreName(pushDataBeans.get(i).getStoreName());
                // The boolean flag is true only when isSelf equals 1; the raw value is kept
                // alongside it.
                pushInfoBean.setSelf(pushDataBeans.get(i).getIsSelf() == 1);
                pushInfoBean.setRecgId(pushDataBeans.get(i).getRecgId());

                // Store locally only if not cached yet
                if (null == PushInfoManager.getInstance().findByAlarmId(pushInfoBean.getLibType(), pushInfoBean.getAlarmId())) {
                    // A push already cached under the same type and id is not inserted again, but
                    // it is still added to the returned list.
                    PushInfoManager.getInstance().insertPushInfo(pushInfoBean);
                }
                pushInfoBeanList.add(pushInfoBean);
            }
        }
        return pushInfoBeanList;
    }
}
