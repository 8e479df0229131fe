/*
 * Pages through cross-store push records for a set of stores, turns each record into a
 * PushInfoBean for a PushItemListView, and also opens the detail screen for one person.
 * getLatentPage posts the page number, page size and store ids. On success it hands the response
 * to showLatentList, which builds the list and calls showPushItemList. Non-success paths report an
 * error and then call onStart2.
 */
package cn.lansatec.smartbusiness.presenter.push;

import android.content.Intent;

import cn.lansatec.smartbusiness.callback.push.PushItemListView;
import cn.lansatec.smartbusiness.data.bean.PushInfoBean;
import cn.lansatec.smartbusiness.event.ResultHolder;
import cn.lansatec.smartbusiness.model.local.VisitorModel;
import cn.lansatec.smartbusiness.model.net.request.push.LatentPageRequestBean;
import cn.lansatec.smartbusiness.model.net.response.push.LatentBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;
import cn.lansatec.smartbusiness.ui.push.LatentDetailActivity;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LatentPresenter extends BasePresenter<PushItemListView> {

    /**
     * Builds a VisitorModel that carries customerId as its visitor name, with the frequent flag
     * set. It is passed as the "VISITOR_MODEL" extra to LatentDetailActivity, so that screen must
     * read the same key.
     */
    public void openLatentDetail(BaseActivity activity, String customerId, String photoUrl) {
        VisitorModel visitorModel = new VisitorModel();
        visitorModel.setVisitorName(customerId);
        visitorModel.setFrequent(true);
        Intent intent = new Intent(activity, LatentDetailActivity.class);
        intent.putExtra("VISITOR_MODEL", visitorModel);
        activity.startActivity(intent);
    }

    /**
     * start and step map directly to currentPage and currentSize, so start 2 with step 20 asks for
     * page 2 of 20 items. storeModel must not be null, because getItems is read before the request
     * is sent.
     */
    public void getLatentPage(int start, int step, ResultHolder storeModel) {
        LatentPageRequestBean requestBean = new LatentPageRequestBean();
        requestBean.setCurrentPage(start);
        requestBean.setCurrentSize(step);
        requestBean.setStoreIds(storeModel.getItems());
        Call<LatentBean> pushReport = LongTimeoutRetrofitManager.getInstance().getApiService().pageCrossPush(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean)));
        pushReport.enqueue(new Callback<LatentBean>() {
            @Override
            public void onResponse(Call<LatentBean> call, Response<LatentBean> response) {
                if (view == null) {
                    return;
                }
                Logger.info("LatentPresenter", "getPushLatentInfo response");
                LatentBean body = response.body();
                if (null != body && body.isSuccess()) {
                    // showLatentList uses the view without a null check of its own, so it relies
                    // on the check just above.
                    showLatentList(body);
                } else {
                    view.onErrorCode(0);
                    view.onStart2();
                }
            }

            @Override
            public void onFailure(Call<LatentBean> call, Throwable t) {
                if (null != view) {
                    view.onErrorMessage(t.getMessage());
                    view.onStart2();
                }
            }
        });
    }

    private void showLatentList(LatentBean response) {
        // When the data part is null, nothing is shown and onStart2 is not called either.
        if (null != response.getData()) {
            List<LatentBean.LatentData.DetailData> datas = response.getData().getDatas();
            List<PushInfoBean> pushInfoBeanList = new ArrayList<>();
            // A null or empty record list is replaced by an empty one, so the view still receives
            // an empty list rather than no call.
            if (datas == null || datas.size() == 0) {
                datas = new ArrayList<>();
            }
            for (int i = 0; i < datas.size(); i++) {
                PushInfoBean pushInfoBean = new PushInfoBean();
                pushInfoBean.setCrossStoreName(datas.get(i).getCrossStoreName());
                // Every item built here is tagged with lib type 5. The list keeps the server's
                // order, so three records give three beans in the same sequence.
                pushInfoBean.setLibType(5);
                pushInfoBean.setCrossStoreTotal(datas.get(i).getCrossStoreTotal());
                pushInfoBean.setAlarmTime(datas.get(i).getAlarmTime());
                pushInfoBean.setFaceUrl(datas.get(i).getFaceUrl());
                pushInfoBean.setCaptureUrl(datas.get(i).getCaptureUrl());
                pushInfoBean.setPersonId(datas.get(i).getPersonId());
                pushInfoBeanList.add(pushInfoBean);
            }
            view.showPushItemList(pushInfoBeanList);
        }
    }
}
