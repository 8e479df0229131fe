/*
 * Supplies the frequent-visitor list to a PushGroupView, either from the local push-info store or
 * from the server, and opens the detail screen for a chosen entry. The network path builds a paged
 * request with store ids from a ResultHolder and enqueues pageRepeatorPush. It then converts each
 * returned record into a PushInfoBean, inserts records not yet stored locally, and shows the list.
 * The local path reads a page straight from PushInfoManager with type argument 3 and makes no
 * network call.
 */
package cn.lansatec.smartbusiness.presenter.push;

import android.content.Intent;

import cn.lansatec.smartbusiness.callback.push.PushGroupView;
import cn.lansatec.smartbusiness.data.db.manager.PushInfoManager;
import cn.lansatec.smartbusiness.data.bean.PushInfoBean;
import cn.lansatec.smartbusiness.event.ResultHolder;
import cn.lansatec.smartbusiness.model.local.DetailModel;
import cn.lansatec.smartbusiness.model.net.request.home.BasePageRequestBean;
import cn.lansatec.smartbusiness.model.net.response.push.QueryPushBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;
import cn.lansatec.smartbusiness.ui.push.FrequentDeActivity;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrequentListPresenter extends BasePresenter<PushGroupView> {

    /**
     * Runs synchronously on the calling thread; current and rowsOfPage are passed to queryPage
     * unchanged.
     */
    public void loadLocalFrequentList(int current, int rowsOfPage) {
        List<PushInfoBean> list = PushInfoManager.getInstance().queryPage(3, current, rowsOfPage);
        if (null != view) {
            ((PushGroupView) view).showPushGroups(list);
        }
    }

    /**
     * Packs the display fields into a DetailModel and starts FrequentDeActivity with it as the
     * DETAIL_MODEL extra; the receiving side has to read the same key.
     */
    public void openFrequentDetail(final BaseActivity context, int count, String name, String remark, String address) {
        DetailModel model = new DetailModel();
        model.setCount(count);
        model.setName(name);
        model.setRemark(remark);
        model.setAddress(address);
        // The content field holds the simple class name of the launching activity, that is, of
        // whichever BaseActivity subclass called this method.
        model.setContent(context.getClass().getSimpleName());

        Intent intent = new Intent(context, FrequentDeActivity.class);
        intent.putExtra("DETAIL_MODEL", model);

        context.startActivity(intent);
    }

    /**
     * Same flow as PushListPresenter.loadPushList, but it calls pageRepeatorPush. Store ids come
     * from resultHolder.
     */
    public void loadFrequentList(final int current, int rowsOfPage, ResultHolder resultHolder) {
        BasePageRequestBean requestBean = new BasePageRequestBean();
        requestBean.setCurrentPage(current);
        requestBean.setRowsOfPage(rowsOfPage);
        // The store filter comes from the holder's items, so resultHolder must be non-null when
        // this is called.
        requestBean.setStoreIds(resultHolder.getItems());
        Call<QueryPushBean> arriveCall = LongTimeoutRetrofitManager.getInstance().getApiService().pageRepeatorPush(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean)));
        arriveCall.enqueue(new Callback<QueryPushBean>() {
            @Override
            public void onResponse(Call<QueryPushBean> call, Response<QueryPushBean> response) {
                if (null == view) {
                    return;
                }

                QueryPushBean countBean = response.body();

                if (null != countBean && countBean.isSuccess()) {
                    showFrequentList(countBean);
                } else {
                    view.onErrorCode(0);
                    // onStart2 follows the error report on both the unsuccessful-body path and the
                    // failed-call path.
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

    private void showFrequentList(QueryPushBean res) {
        // With no data object, the view is left unchanged and no error is reported.
        if (res.getData() == null) {
            return;
        }
        List<QueryPushBean.DataBean.PushDataBean> dataBeans = res.getData().getDatas();
        List<PushInfoBean> pushInfoBeans = toFrequentRecords(dataBeans);
        // In mode two at most six entries are shown: with 10 records, subList(0, 6) passes the
        // first six, and with 4 records all four go through. toFrequentRecords has already written
        // every record to the local store.
        if (AppHelper.isModeTwo()) {
            if (pushInfoBeans.size() > 6) {
                ((PushGroupView) view).showPushGroups(pushInfoBeans.subList(0, 6));
            } else {
                ((PushGroupView) view).showPushGroups(pushInfoBeans);
            }
        } else {
            ((PushGroupView) view).showPushGroups(pushInfoBeans);
        }
    }

    private List<PushInfoBean> toFrequentRecords(List<QueryPushBean.DataBean.PushDataBean> result) {
        List<PushInfoBean> list = new ArrayList<>();
        // Null or empty input yields an empty list, which showFrequentList still passes to the
        // view.
        if (null == result || result.size() == 0) {
            return list;
        }

        for (int i = 0; i < result.size(); i++) {
            // Records with an empty id are neither stored nor shown, because that id becomes the
            // alarm id used in the local lookup key.
            if (StringUtil.isEmpty(result.get(i).getId())) {
                continue;
            }

            PushInfoBean temp = new PushInfoBean();
            temp.setIsSelf(result.get(i).getIsSelf());
            temp.setName(result.get(i).getName());
            temp.setDeviceName(result.get(i).getDeviceName());
            temp.setLibType(result.get(i).getLibType());
            temp.setAlarmTime(result.get(i).getAlarmTime());
            temp.setCaptureUrl(result.get(i).getCaptureUrl());
            temp.setFaceUrl(result.get(i).getFaceUrl());
            temp.setPersonId(result.get(i).getPersonId());
            temp.setAlarmId(result.get(i).getId());
            temp.setStoreId(result.get(i).getStoreId());
            temp.setStoreName(result.get(i).getStoreName());

            // The boolean self flag comes from the numeric isSelf: 1 gives true, and 0 or any
            // other value gives false.
            temp.setSelf(result.get(i).getIsSelf() == 1);

            temp.setRecgId(result.get(i).getRecgId());

            // 本地不存在时才写入
            if (null == PushInfoManager.getInstance().findByAlarmId(temp.getLibType(), temp.getAlarmId())) {
                // The lookup key is the push type plus the alarm id.
                PushInfoManager.getInstance().insertPushInfo(temp);
            }
            // Each record is added whether or not it was newly inserted, so the shown list follows
            // the server page.
            list.add(temp);
        }

        return list;
    }

}
