/*
 * Shows a visitor's wandering records as a list grouped by month. onCreate reads the VisitorModel
 * from the intent, sets up the title and base views and requests the records by visitor name.
 * refresh repeats that same request. showLatentDetails turns the returned records into header and
 * detail nodes for the base class's dispatchData. buildDetailItems starts a new header whenever
 * the formatted month changes. When the base loadType is 2, it carries the month over from the
 * last node already in the adapter.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.os.Bundle;

import butterknife.ButterKnife;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.CrossDetailAdapter;
import cn.lansatec.smartbusiness.callback.push.LatentDetailView;
import cn.lansatec.smartbusiness.constant.DateFormats;
import cn.lansatec.smartbusiness.model.local.VisitorModel;
import cn.lansatec.smartbusiness.model.local.treenode.TreeNodeBase;
import cn.lansatec.smartbusiness.model.local.treenode.TreeNodeDetail;
import cn.lansatec.smartbusiness.model.local.treenode.TreeNodeHeader;
import cn.lansatec.smartbusiness.model.net.response.push.LatentDetailBean;
import cn.lansatec.smartbusiness.presenter.push.LatentDetailPresenter;
import cn.lansatec.smartbusiness.util.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 游荡记录详情页
 */
public class LatentDetailActivity
        extends BaseCrossDetailActivity<LatentDetailView, LatentDetailPresenter, TreeNodeBase>
        implements LatentDetailView {

    /**
     * Builds the node list: a header before the first record of each month, then one detail node
     * per record. For months A, A, B the result is header A, detail, detail, header B, detail.
     */
    private List<TreeNodeBase> buildDetailItems(List<LatentDetailBean.LatentDetailData> dataList) {
        List<TreeNodeBase> mItems = new ArrayList<>();
        if (dataList == null || dataList.size() == 0) {
            return mItems;
        }
        int detailSize = adapter.getData().size();
        // The literal "null" never equals a formatted month, so the first record always gets a
        // header unless an earlier title is carried over.
        String lastTitle = "null";
        // The carried title is used only when the adapter already holds at least two nodes and
        // loadType is 2, so appended records continue the last month without a repeated header.
        if (detailSize - 1 > 0) {
            if (loadType == 2) {//取已有数据中最后一条数据的title
                lastTitle = ((TreeNodeBase) adapter.getData().get(detailSize - 1)).getText();
            }
        }

        for (LatentDetailBean.LatentDetailData detailData : dataList) {
            String title = DateFormats.yearMonthFormat.format(new Date(detailData.getLastCrossTime()));
            //本次请求的记录和上次不同 则添加新的标题
            if (!lastTitle.equals(title)) {
                TreeNodeHeader treeNodeHeader = new TreeNodeHeader();
                treeNodeHeader.setText(title);
                mItems.add(treeNodeHeader);
            }
            TreeNodeDetail treeNodeDetail = new TreeNodeDetail();
            // Each detail node repeats its month as text, so the last node read on a later append
            // yields that month as well.
            treeNodeDetail.setText(title);

            treeNodeDetail.setRemark(TIME_FORMAT.format(new Date(detailData.getLastCrossTime())));
            treeNodeDetail.setName(detailData.getCaptureUrl());
            treeNodeDetail.setCount(detailData.getLibType().intValue());
            treeNodeDetail.setCode(detailData.getStoreName());
            mItems.add(treeNodeDetail);
            lastTitle = title;
        }
        return mItems;
    }

    private void initRecyclerView() {
        setTitle(getString(R.string.wandering_detail));
        setLeftImageRes(R.drawable.back);
    }


    private void initHeaderView() {
        // The visitor must be set before anything that uses it; createAdapter reads its frequent
        // flag and the request reads its name.
        visitor = getIntent().getParcelableExtra("VISITOR_MODEL");

        initRecyclerView();
        initViews();
        emptyText.setText(getText(R.string.error_no_wander));
    }

    private void initRefreshListeners() {
        Logger.debug("LatentDetailActivity", "requestData");
        // The data request for both the first load and each refresh.
        presenter.getLatentDetail(visitor.getVisitorName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latent_detail);
        unbinder = ButterKnife.bind(this);
        initHeaderView();
        initRefreshListeners();
    }


    @Override
    public LatentDetailPresenter createPresenter() {
        return new LatentDetailPresenter();
    }

    @Override
    public void onStart2() {
        finishLoading();
    }

    @Override
    public void showLatentDetails(List<LatentDetailBean.LatentDetailData> detailList) {
        // An empty or null answer only stops the loading indicator; nothing is dispatched.
        if (detailList == null || detailList.size() == 0) {
            finishLoading();
        } else {
            List<TreeNodeBase> mItems = buildDetailItems(detailList);
            dispatchData(mItems);
        }
    }


    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected void loadMore() {
        // No further request is made; loadMore only hands null to appendData.
        appendData(null);
    }

    @Override
    protected void refresh() {
        initRefreshListeners();
    }

    @Override
    protected void createAdapter() {
        adapter = new CrossDetailAdapter(null, this, visitor.isFrequent());
    }
}
