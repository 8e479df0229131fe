/*
 * Loads the alarm push list for a PushListView from the local push-info store or from the server.
 * The network path posts a paged request with store ids from a ResultHolder to pageBlackPush and
 * converts each record into a PushInfoBean. It inserts records not yet in the local store, keyed
 * by type and alarm id, and shows the result, capped at six entries in mode two. Errors report a
 * code or message and then call onStart2.
 */
package cn.lansatec.smartbusiness.presenter.push;

import cn.lansatec.smartbusiness.callback.push.PushListView;
import cn.lansatec.smartbusiness.data.db.manager.PushInfoManager;
import cn.lansatec.smartbusiness.data.bean.PushInfoBean;
import cn.lansatec.smartbusiness.event.ResultHolder;
import cn.lansatec.smartbusiness.model.net.request.home.BasePageRequestBean;
import cn.lansatec.smartbusiness.model.net.response.push.QueryPushBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 报警列表
 */
public class PushListPresenter extends BasePresenter<PushListView> {

    /**
     * Reads a page synchronously from PushInfoManager with type argument 4, unlike the frequent
     * list, which uses 3.
     */
    public void loadLocalPushList(int current, int rowsOfPage) {
        List<PushInfoBean> list = PushInfoManager.getInstance().queryPage(4, current, rowsOfPage);
        if (null != view) {
            ((PushListView) view).showPushItems(list);
        }
    }

    public void loadPushList(final int current, final int rowsOfPage, ResultHolder resultHolder) {
        BasePageRequestBean requestBean = new BasePageRequestBean();
        requestBean.setCurrentPage(current);
        requestBean.setRowsOfPage(rowsOfPage);
        // resultHolder must be non-null; its items become the store-id filter of the request.
        requestBean.setStoreIds(resultHolder.getItems());
        Call<QueryPushBean> arriveCall = LongTimeoutRetrofitManager.getInstance().getApiService().pageBlackPush(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean)));
        arriveCall.enqueue(new Callback<QueryPushBean>() {
            @Override
            public void onResponse(Call<QueryPushBean> call, Response<QueryPushBean> response) {
                if (null == view) {
                    return;
                }

                QueryPushBean countBean = response.body();

                if (null != countBean && countBean.isSuccess()) {
                    showPushList(countBean);
                } else {
                    // A null body from a non-2xx status and a false success flag both land here
                    // with code 0.
                    view.onErrorCode(0);
                    view.onStart2();
                }
            }

            @Override
            public void onFailure(Call<QueryPushBean> call, Throwable t) {
                if (null != view) {
                    view.onErrorMessage(t.getMessage());
                    view.onStart2();
                }
            }
        });
    }


    private void showPushList(QueryPushBean res) {
        // A missing data object means no view update and no error report.
        if (res.getData() == null) {
            return;
        }
        List<QueryPushBean.DataBean.PushDataBean> dataBeans = res.getData().getDatas();
        List<PushInfoBean> pushInfoBeans = toPushRecords(dataBeans);
        if (AppHelper.isModeTwo()) {
            // For example, 8 records in mode two show indices 0 to 5, while outside mode two all 8
            // are shown; subList returns a view backed by the same list, not a copy.
            if (pushInfoBeans.size() > 6) {
                ((PushListView) view).showPushItems(pushInfoBeans.subList(0, 6));
            } else {
                ((PushListView) view).showPushItems(pushInfoBeans);
            }
        } else {
            ((PushListView) view).showPushItems(pushInfoBeans);
        }
    }

    private List<PushInfoBean> toPushRecords(List<QueryPushBean.DataBean.PushDataBean> result) {
        List<PushInfoBean> list = new ArrayList<>();
        // getDatas() must not be null here, because size() is called on it without a null test; an
        // empty list returns an empty result.
        if (result.size() == 0) {
            return list;
        }

        for (int i = 0; i < result.size(); i++) {
            // Entries with an empty id are dropped, since the id becomes the alarm id used in the
            // local lookup key.
            if (StringUtil.isEmpty(result.get(i).getId())) {
                continue;
            }

            PushInfoBean temp = new PushInfoBean();
            // Unlike the frequent-visitor conversion, this one also copies birth year and label
            // and derives a role name.
            temp.setBirthYear(result.get(i).getBirthYear());
            temp.setIsSelf(result.get(i).getIsSelf());
            temp.setName(result.get(i).getName());
            temp.setDeviceName(result.get(i).getDeviceName());
            temp.setLibType(result.get(i).getLibType());
            temp.setAlarmTime(result.get(i).getAlarmTime());
            temp.setCaptureUrl(result.get(i).getCaptureUrl());
            temp.setFaceUrl(result.get(i).getFaceUrl());
            temp.setPersonId(result.get(i).getPersonId());
            temp.setAlarmId(result.get(i).getId());
            temp.setLabel(result.get(i).getLabel());
            temp.setStoreId(result.get(i).getStoreId());
            temp.setStoreName(result.get(i).getStoreName());

            temp.setSelf(result.get(i).getIsSelf() == 1);

            // The role name is the sex value mapped to display text by AppHelper.getSexName.
            temp.setRoleName(AppHelper.getSexName(result.get(i).getSex()));
            temp.setRecgId(result.get(i).getRecgId());

            // 本地不存在时才写入
            if (null == PushInfoManager.getInstance().findByAlarmId(temp.getLibType(), temp.getAlarmId())) {
                // The lookup key is the push type plus the alarm id.
                PushInfoManager.getInstance().insertPushInfo(temp);
            }
            // Each record is appended whether it was newly inserted or already stored, so the
            // returned list follows the server order.
            list.add(temp);
        }

        return list;
    }

}
