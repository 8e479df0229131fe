/*
 * Feeds a push-list view from two sources: a local PushInfoManager store read page by page, and a
 * server page endpoint whose results are converted, cached locally and shown. Server results flow
 * from loadPushVipList through handlePushResult and convertPushList, which writes new entries to
 * PushInfoManager, and then on to showSearchItems. receiveVip marks a push as received on the
 * server and, on code 76011650, updates the status of the matching local record. openVipDetail
 * starts VipDetailActivity with the chosen entry packed into a DetailModel. Every failure path of
 * the list loader also calls onStart2.
 */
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

public class VipPresenter extends BasePresenter<PushSearchView> {

    /**
     * Reads the page synchronously from the local store, with no network call. The same constant 2
     * is also passed to updateStatus in receiveVip.
     */
    public void loadVipInfo(int currentPage, int pageSize) {
        Logger.log("VipPresenter", "loadVipInfo");
        List<PushInfoBean> pushInfoBean = PushInfoManager.getInstance().queryPage(2, currentPage, pageSize);
        if (null != view) {
            view.showSearchItems(pushInfoBean);
        }
    }

    /**
     * Packs the entry into a DetailModel under the extra key DETAIL_MODEL. pushCount goes into
     * count, name into name, libType into remark, storeId into address, and the launching
     * activity's simple class name into content.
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

    /**
     * Marks one push as received on the server with client type 2. alarmId and status are not
     * sent: they are passed back to showSearchResult on success, or used to update the local
     * record on code 76011650.
     */
    public void receiveVip(String pushVipId, final String alarmId, final int status) {
        ReceiveRequestBean receiveRequestBean = new ReceiveRequestBean();
        receiveRequestBean.setId(pushVipId);
        receiveRequestBean.setClientType(2);
        LongTimeoutRetrofitManager.getInstance().getApiService().receiveVip(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(receiveRequestBean))).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (null == view) {
                    return;
                }
                BaseBean body = response.body();
                if (null == body) {
                    view.onErrorCode(0);
                    return;
                }
                if (body.isSuccess()) {
                    view.showSearchResult(alarmId, status);
                } else if ("76011650".equals(body.getCode())) {
                    view.onErrorCode(76011404);
                    if (null != alarmId) {
                        PushInfoManager.getInstance().updateStatus(2, alarmId, status);
                    }
                } else {
                    if (!StringUtil.isEmpty(body.getMessage())) {
                        view.showSearchError(body.getMessage());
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
     * Requests one page of pushes for the store ids held in resultHolder, with currentPage and
     * pageSize copied into currentPage and rowsOfPage.
     */
    public void loadPushVipList(final int currentPage, final int pageSize, ResultHolder resultHolder) {
        BasePageRequestBean basePageRequestBean = new BasePageRequestBean();
        basePageRequestBean.setCurrentPage(currentPage);
        basePageRequestBean.setRowsOfPage(pageSize);
        basePageRequestBean.setStoreIds(resultHolder.getItems());
        LongTimeoutRetrofitManager.getInstance().getApiService().pageVipPush(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(basePageRequestBean))).enqueue(new Callback<QueryPushBean>() {
            @Override
            public void onResponse(Call<QueryPushBean> call, Response<QueryPushBean> response) {
                if (null == view) {
                    return;
                }

                Logger.log("VipPresenter", "getPushVipInfo " + response);
                QueryPushBean queryPushBean = response.body();

                // A missing body is treated as an error: onStart2 runs first, then error code 0.
                if (null == queryPushBean) {
                    view.onStart2();
                    view.onErrorCode(0);
                    return;
                }
                if (queryPushBean.isSuccess()) {
                    handlePushResult(queryPushBean);
                } else {
                    view.onStart2();
                    if (!StringUtil.isEmpty(queryPushBean.getMessage())) {
                        view.showSearchError(queryPushBean.getMessage());
                    } else {
                        view.onErrorCode(0);
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryPushBean> call, Throwable t) {
                // Here the error message is shown before onStart2, the reverse of the order used
                // on the response path.
                if (null != view) {
                    view.onErrorMessage(t.getMessage());
                    view.onStart2();
                }
            }
        });
    }

    /**
     * A null data object shows nothing and triggers no callback. In the mode reported by
     * AppHelper.isModeTwo(), at most six entries are shown: with 10 converted entries, subList(0,
     * 6) passes indices 0 to 5, and with 4 entries all four are passed. Either way, every
     * converted entry has already been written to the local store.
     */
    private void handlePushResult(QueryPushBean queryPushBean) {
        List<PushInfoBean> pushInfoBeanList;
        if (null != queryPushBean.getData()) {
            pushInfoBeanList = convertPushList(queryPushBean.getData().getDatas());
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

    /**
     * Converts server entries to PushInfoBean and expects a non-null list, since size() is called
     * on it directly. Entries with an empty id are skipped. The server id becomes the alarm id,
     * and isSelf is stored both as the raw integer and as a boolean that is true only when it
     * equals 1, so 0 or 2 give false.
     */
    private List<PushInfoBean> convertPushList(List<QueryPushBean.DataBean.PushDataBean> pushDataBeans) {
        PushInfoBean pushInfoBean;
        List<PushInfoBean> pushInfoBeanList = new ArrayList<>();
        // An empty input returns the new empty list without touching the local store.
        if (pushDataBeans.size() == 0) {
            return pushInfoBeanList;
        }
        for (int i = 0; i < pushDataBeans.size(); i++) {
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
                pushInfoBean.setSelf(pushDataBeans.get(i).getIsSelf() == 1);
                pushInfoBean.setRecgId(pushDataBeans.get(i).getRecgId());

                // Store locally only if not cached yet
                if (null == PushInfoManager.getInstance().findByAlarmId(pushInfoBean.getLibType(), pushInfoBean.getAlarmId())) {
                    PushInfoManager.getInstance().insertPushInfo(pushInfoBean);
                }
                // An entry is added to the result whether or not it was already cached, so the
                // view receives every non-empty-id entry of the page.
                pushInfoBeanList.add(pushInfoBean);
            }
        }
        return pushInfoBeanList;
    }
}
