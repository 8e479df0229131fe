/*
 * Searches VIPs by keyword and lists the matches. initRefresh checks the text in mEdSearch and
 * asks VipSearchPresenter to search. showVipSearch turns each result into a PushInfoBean for the
 * list. A search runs on tapping the search image and on every onResume after the first, so
 * returning from VipSearchDetailActivity repeats the search for the current text. Tapping a row
 * opens VipSearchDetailActivity with a DetailModel built from that row.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.PushSearchInfoAdapter;
import cn.lansatec.smartbusiness.callback.push.VipSearchView;
import cn.lansatec.smartbusiness.data.bean.PushInfoBean;
import cn.lansatec.smartbusiness.model.local.DetailModel;
import cn.lansatec.smartbusiness.model.net.response.push.VipSearchBean;
import cn.lansatec.smartbusiness.presenter.push.VipSearchPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseNoLoadMoreListActivity;
import cn.lansatec.smartbusiness.util.StringUtil;
import cn.lansatec.smartbusiness.util.StringUtils;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class VipSearchActivity extends BaseNoLoadMoreListActivity<VipSearchView, VipSearchPresenter, PushInfoBean>
        implements VipSearchView {

    @BindView(R.id.ed_search)
    EditText mEdSearch;
    /**
     * Holds the text last read from mEdSearch by initRefresh.
     */
    private String keyword = "";



    private void showToast(String msg) {
        showShortErrorToast(msg);
    }

    private void initEmptyView() {
        // Makes the first onResume skip initRefresh, so no search runs while the box is still
        // empty.
        enabled = true;
        initRecyclerView();
        emptyText.setText(getText(R.string.fm_no_data));
        setTitle(getString(R.string.str_vip_search));
        setLeftImageRes(R.drawable.ic_back);

    }

    private void initRefresh() {

        keyword = mEdSearch.getText().toString();
        // Empty input clears the list and shows a toast instead of searching.
        if (StringUtil.isEmpty(keyword)) {
            adapter.setNewData(null);
            showToast(getString(R.string.err_input_nickname));
            return;
        }

        // When filtering changes the keyword, the filtered text is written back with the cursor at
        // its end. No search runs until the user searches again.
        String filterKeyword = StringUtils.filter("[^a-zA-Z0-9\u4E00-\u9FA5]", keyword);
        if (!keyword.equals(filterKeyword)) {
            showToast(getString(R.string.err_input_nickname));
            mEdSearch.setText(filterKeyword);
            mEdSearch.setSelection(filterKeyword.length());
            return;
        }

        // The localized vip string goes along with the keyword. The progress indicator is shown
        // once the request has been made.
        presenter.searchVip(keyword, getString(R.string.vip));
        progressHud.show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_search);
        unbinder = ButterKnife.bind(this);
        initEmptyView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (enabled) {
            enabled = false;
            return;
        }
        initRefresh();
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @OnClick(R.id.img_search)
    public void onViewClicked(View view) {
        initRefresh();
    }

    /**
     * Posts finishRefresh to the refresh layout's queue, so it runs after the current layout pass.
     */
    @Override
    public void initToolbar() {

        mSmartRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSmartRefreshLayout.finishRefresh();
            }
        });

    }

    @Override
    public void createAdapter() {
        adapter = new PushSearchInfoAdapter(R.layout.item_search, null, this);
    }

    @Override
    public void onErrorMessage(String msg) {
        // Returns early when the activity is finishing, so no toast appears after the user leaves.
        if (isFinishing()) {
            return;
        }
        dismissProgress();
        showShortErrorToast(msg);

    }

    @Override
    public VipSearchPresenter createPresenter() {
        return new VipSearchPresenter();
    }



    @Override
    public void showVipSearch(VipSearchBean bean) {


        dismissProgress();
        // With no bean or no data, only the progress indicator is dismissed and the current list
        // stays.
        if (bean == null || bean.getData() == null) {
            return;
        }
        List<VipSearchBean.PageDataBean.DataBean> data = bean.getData().getDatas();

        List<PushInfoBean> list = new ArrayList<>();

        for (VipSearchBean.PageDataBean.DataBean item : data) {
            PushInfoBean pushInfoBean = new PushInfoBean();
            pushInfoBean.setId(item.getId());
            pushInfoBean.setFaceUrl(item.getFaceUrl());
            pushInfoBean.setName(item.getName());
            pushInfoBean.setCode(item.getCode());
            // Sex is stored as the display name from AppHelper.getSexName, not as the raw value.
            pushInfoBean.setSex(AppHelper.getSexName(item.getSex()));
            list.add(pushInfoBean);
        }

        // An empty result clears the adapter before setData hands the list and emptyView to the
        // base list screen.
        if (list.size() == 0) {
            adapter.setNewData(null);
        }

        setData(list, emptyView);

    }

    /**
     * The code goes into name, the id into remark and the row position into count. The
     * detail screen loads by remark.
     */
    @Override
    public void onItemClick2(BaseQuickAdapter adapter, View view, int position) {

        // The cast relies on the adapter holding PushInfoBean rows, which showVipSearch supplies.
        PushInfoBean bean = (PushInfoBean) adapter.getData().get(position);
        if (bean == null) {
            return;
        }

        final DetailModel detailModel = new DetailModel();
        detailModel.setCount(position);
        detailModel.setName(bean.getCode());
        detailModel.setRemark(bean.getId());

        Intent intent = new Intent(this, VipSearchDetailActivity.class);
        intent.putExtra("SEARCH_DETAIL_MODEL", detailModel);
        startActivity(intent);
    }





}
