/*
 * Shows one visitor's pass-by records as a grid grouped under date headers and loads them page by
 * page. Each record has a capture URL, library type and store name. onCreate reads the visitor,
 * builds the views through the base class and requests the first page. The presenter answers
 * through showCrossPage, whose records toListItems turns into header and detail nodes before
 * dispatchData passes them on. Refresh and load-more call requestData again with the paging state
 * set by the base listeners.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.os.Bundle;

import butterknife.ButterKnife;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.CrossDetailAdapter;
import cn.lansatec.smartbusiness.constant.DateFormats;
import cn.lansatec.smartbusiness.model.local.treenode.TreeNodeBase;
import cn.lansatec.smartbusiness.model.local.treenode.TreeNodeDetail;
import cn.lansatec.smartbusiness.model.local.treenode.TreeNodeHeader;
import cn.lansatec.smartbusiness.model.net.request.push.ArriveAndCrossPageRequestBean;
import cn.lansatec.smartbusiness.model.net.response.push.CrossPageResponseBean;
import cn.lansatec.smartbusiness.presenter.push.CrossPagePresenter;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.callback.push.CrossPageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CrossDetailActivity extends BaseCrossDetailActivity<CrossPageView, CrossPagePresenter, TreeNodeBase> implements CrossPageView {


    /**
     * Adds a header node whenever the compact date of lastCrossTime changes, so records dated A,
     * B, B become header A, one detail, header B, two details. Each detail keeps its date as text,
     * libType as count and storeName as code.
     */
    private List<TreeNodeBase> toListItems(List<CrossPageResponseBean.DataBean.DatasBean> crossList) {
        List<TreeNodeBase> listItems = new ArrayList<>();
        if (crossList == null || crossList.size() == 0)
            return listItems;
        // Only a load-more with at least two nodes shown continues from the last node's date. A
        // refresh starts from a fixed placeholder text, so its first record gets a header.
        int index = adapter.getData().size() - 1;
        String lastDate = index > 0 && loadType == 2 ? ((TreeNodeBase) adapter.getData().get(index)).getText() :
                "null";
        for (CrossPageResponseBean.DataBean.DatasBean datasBean :
                crossList) {
            String crossDate = DateFormats.compactFormat.format(new Date(datasBean.getLastCrossTime()));

            if (!lastDate.equals(crossDate)) {
                TreeNodeBase group = new TreeNodeHeader();
                group.setText(crossDate);
                listItems.add(group);
            }

            TreeNodeDetail child = new TreeNodeDetail();
            child.setText(crossDate);
            child.setRemark(TIME_FORMAT.format(new Date(datasBean.getLastCrossTime())));
            child.setName(datasBean.getCaptureUrl());
            child.setCount(datasBean.getLibType());
            child.setCode(datasBean.getStoreName());
            listItems.add(child);
            lastDate = crossDate;
        }
        return listItems;
    }


    /**
     * Despite its name, builds the request: records for the visitor name between enter and leave
     * time, ten per page, with the page number one above pageIndex.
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
        // Must run before initRefreshListeners, whose initViews touches the bound views.
        unbinder = ButterKnife.bind(this);
        initRefreshListeners();
        requestData();
    }


    private void initHeaderView() {
        setTitle(getString(R.string.str_cross_record));
        setLeftImageRes(R.drawable.ic_back_www);
    }

    private void initRefreshListeners() {
        // Must be read before initViews, because createAdapter passes visitor.isFrequent() to the
        // adapter.
        visitor = getIntent().getParcelableExtra("VISITOR_MODEL");
        initHeaderView();
        initViews();
        // Valid only here, after initViews has inflated the empty view.
        emptyText.setText(getText(R.string.no_vistor_data));
    }


    private void requestData() {
        Logger.log("ArriveDetailActivity", "requestData");
        presenter.loadCrossList(initRecyclerView());
    }

    /**
     * Ends the pending request as empty, either clearing the list or ending load-more according to
     * loadType.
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
        adapter = new CrossDetailAdapter(null, CrossDetailActivity.this, visitor.isFrequent());
    }


    @Override
    public CrossPagePresenter createPresenter() {
        return new CrossPagePresenter();
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void showCrossPage(CrossPageResponseBean.DataBean dataBean) {
        // No records means the same as no response: a refresh shows the empty view, and a
        // load-more rolls pageIndex back and marks the end.
        if (dataBean == null || dataBean.getDatas() == null || dataBean.getDatas().size() == 0) {
            finishLoading();
            return;
        }
        dispatchData(toListItems(dataBean.getDatas()));
    }
}
