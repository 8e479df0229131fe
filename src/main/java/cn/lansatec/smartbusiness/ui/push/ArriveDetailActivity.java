/*
 * Shows one visitor's arrival records in a grid grouped under date headers and loads them page by
 * page. onCreate reads the visitor from the intent and builds the views through the base class,
 * then asks the presenter for the first page. The presenter answers through showArrivePage.
 * toListItems turns those records into header and detail nodes, and dispatchData hands them to the
 * base class. Pull-to-refresh and load-more come back through requestData, with pageIndex and
 * loadType already set by the base listeners.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.os.Bundle;

import butterknife.ButterKnife;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.ArriveDetailAdapter;
import cn.lansatec.smartbusiness.constant.DateFormats;
import cn.lansatec.smartbusiness.model.local.treenode.TreeNodeBase;
import cn.lansatec.smartbusiness.model.local.treenode.TreeNodeDetail;
import cn.lansatec.smartbusiness.model.local.treenode.TreeNodeHeader;
import cn.lansatec.smartbusiness.model.net.request.push.ArriveAndCrossPageRequestBean;
import cn.lansatec.smartbusiness.model.net.response.push.ArrivePageResponseBean;
import cn.lansatec.smartbusiness.presenter.push.ArrivePagePresenter;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.callback.push.ArrivePageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 到店时间
 */

public class ArriveDetailActivity extends BaseCrossDetailActivity<ArrivePageView, ArrivePagePresenter,
        TreeNodeBase> implements ArrivePageView {

    /**
     * Inserts a header node each time the compact date differs from the previous record's. Records
     * dated A, A, B become header A, two details, header B, one detail. Each detail also stores
     * its date as text, so a later page can compare against whatever node ends the list.
     */
    private List<TreeNodeBase> toListItems(List<ArrivePageResponseBean.DataBean.DatasBean> arriveList) {
        List<TreeNodeBase> listItems = new ArrayList<>();
        if (arriveList == null || arriveList.size() == 0)
            return listItems;
        // On load-more with at least two nodes shown, comparison starts from the last node's date,
        // so a page continuing the same day adds no second header. Otherwise it starts from a
        // fixed placeholder text.
        int lastIndex = adapter.getData().size() - 1;
        String lastDate = lastIndex > 0 && loadType == 2 ? ((TreeNodeBase) adapter.getData().get(lastIndex)).getText() :
                "null";
        for (ArrivePageResponseBean.DataBean.DatasBean datasBean :
                arriveList) {
            String crossDate = DateFormats.compactFormat.format(new Date(datasBean.getCreateTime()));

            if (!lastDate.equals(crossDate)) {
                TreeNodeBase group = new TreeNodeHeader();
                group.setText(crossDate);
                listItems.add(group);
            }

            TreeNodeDetail child = new TreeNodeDetail();
            child.setText(crossDate);
            child.setRemark(TIME_FORMAT.format(new Date(datasBean.getCreateTime())));
            child.setName(datasBean.getUserCaptureUrl());
            listItems.add(child);
            lastDate = crossDate;
        }
        return listItems;
    }

    /**
     * Despite its name, builds the page request: records for the visitor name between enter and
     * leave time, ten per page. The zero-based pageIndex is turned into a one-based page number.
     */
    private ArriveAndCrossPageRequestBean initRecyclerView() {
        ArriveAndCrossPageRequestBean bean = new ArriveAndCrossPageRequestBean();
        bean.setPersonId(visitor.getVisitorName());
        bean.setAlarmTimeGT(visitor.getEnterTime());
        bean.setAlarmTimeLT(visitor.getLeaveTime());
        bean.setCurrentPage(pageIndex + 1);
        bean.setRowsOfPage(10);
        return bean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor);
        // Binding must come before initRefreshListeners, because its initViews call uses the bound
        // refresh layout and recycler view.
        unbinder = ButterKnife.bind(this);
        initRefreshListeners();
        requestData();
    }

    private void initHeaderView() {
        setTitle(getString(R.string.arrive_detail));
        setLeftImageRes(R.drawable.ic_back_www);
    }

    private void initRefreshListeners() {
        // Read before anything else because requestData builds its query from visitor.
        visitor = getIntent().getParcelableExtra("VISITOR_MODEL");
        initHeaderView();
        initViews();
        // emptyText only exists after initViews has inflated the empty view.
        emptyText.setText(getText(R.string.no_vistor_data));
    }


    private void requestData() {
        Logger.log("ArriveDetailActivity", "getData");
        presenter.loadArriveList(initRecyclerView());
    }

    /**
     * Ends the pending refresh or load-more as an empty result, chosen by loadType.
     */
    @Override
    public void onStart2() {
        finishLoading();
    }

    @Override
    protected void loadMore() {
        requestData();
    }

    @Override
    protected void refresh() {
        requestData();
    }

    @Override
    protected void createAdapter() {
        adapter = new ArriveDetailAdapter(null, ArriveDetailActivity.this);
    }

    @Override
    public void showArrivePage(ArrivePageResponseBean.DataBean dataBean) {
        // A missing or empty page counts as no data: a refresh shows the empty view, and a
        // load-more steps pageIndex back and marks the end of the list.
        if (dataBean == null || dataBean.getDatas() == null || dataBean.getDatas().size() == 0) {
            finishLoading();
            return;
        }
        dispatchData(toListItems(dataBean.getDatas()));
    }

    @Override
    public ArrivePagePresenter createPresenter() {
        return new ArrivePagePresenter();
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }
}
