/*
 * Shows visitor flow for a chosen day, week or month as a chart in a WebView and as a list of
 * per-period rows. loadFlowData picks the presenter call from selectDateModel's selected index and
 * sends filterModel's store ids along; the presenter answers through showFlowStatistics, which
 * fills both the list and the chart JSON. Date changes arrive as DateChangeEvent (fromView 2)
 * after CalendarActivity is opened. Store changes arrive as ResultHolder events tagged
 * "FlowStatisticsActivity", and each triggers a reload. onCreate binds the views, registers with
 * EventBus and sets today's date; the list, store selector and first load wait for the first
 * onResume while the inherited enabled flag is set.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.PersonFlowAdapter;
import cn.lansatec.smartbusiness.callback.application.FlowStatisticsView;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.constant.DateFormats;
import cn.lansatec.smartbusiness.event.DateChangeEvent;
import cn.lansatec.smartbusiness.event.ResultHolder;
import cn.lansatec.smartbusiness.model.local.DetailRecord;
import cn.lansatec.smartbusiness.model.local.SelectDateModel;
import cn.lansatec.smartbusiness.model.local.WebInterFace;
import cn.lansatec.smartbusiness.model.net.request.home.FormFlowRequestBean;
import cn.lansatec.smartbusiness.model.net.response.application.FlowStatisticsResponseBean;
import cn.lansatec.smartbusiness.presenter.application.HomePresenter;
import cn.lansatec.smartbusiness.ui.base.BaseNoLoadMoreListActivity;
import cn.lansatec.smartbusiness.ui.home.CalendarActivity;
import cn.lansatec.smartbusiness.ui.home.StoreListController;
import cn.lansatec.smartbusiness.ui.home.StoreRepository;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.common.WebViewBinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlowStatisticsActivity extends BaseNoLoadMoreListActivity<FlowStatisticsView, HomePresenter,
        DetailRecord> implements FlowStatisticsView {

    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_depart)
    TextView mTvDepart;
    @BindView(R.id.web_flow)
    WebView mWebFlow;
    @BindView(R.id.tv_web_no_data)
    TextView mTvWebNoData;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.store_recycler)
    RecyclerView mStoreRecycler;
    @BindView(R.id.ed_org_name)
    EditText mEdOrgName;
    @BindView(R.id.img_org_delete)
    ImageView mImgOrgDelete;
    /**
     * Bound to mWebFlow by WebViewBinder; showFlowStatistics stores the chart JSON here before
     * calling setEcharts() in the page.
     */
    private WebInterFace webInterFace = new WebInterFace();
    /**
     * Selected index 0, 1 or 2 chooses the single date, the week bounds or the month bounds in
     * loadFlowData.
     */
    private SelectDateModel selectDateModel = new SelectDateModel();

    /**
     * Reused across responses: it is cleared at the start of every showFlowStatistics, so the list
     * never mixes two results.
     */
    private List<DetailRecord> flowRecords = new ArrayList<>();
    /**
     * Its items are the store ids sent with every request, and StoreListController receives this
     * same instance. Its tag "FlowStatisticsActivity" is the one onStoreChangeEvent accepts.
     */
    private ResultHolder filterModel = new ResultHolder(false, "FlowStatisticsActivity");

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_statistics);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
        initToolbar3();
        updateDepartText();
        initWebView();
        initDefaultDate();
    }

    private void initWebView() {
        webInterFace.init(this);
        WebViewBinder.bind(webInterFace, mWebFlow);
        mWebFlow.loadUrl("file:///android_asset/echarts/PersonFlow.html");
    }

    @SuppressWarnings({"ConstantConditions", "IfCanBeSwitch"})
    private void loadFlowData() {
        // For index 0 the same date is sent as both start and end to getCustomFlow. Indexes 1 and
        // 2 use getCustomFlowByDay with the week or month bounds, and any other index sends no
        // request.
        int selectedIndex = selectDateModel.getSelectedIndex();
        if (selectedIndex == 0) {
            presenter.getCustomFlow(new FormFlowRequestBean(selectDateModel.getDate(), selectDateModel.getDate(),
                    filterModel.getItems()));
        } else if (selectedIndex == 1) {
            presenter.getCustomFlowByDay(new FormFlowRequestBean(selectDateModel.getWeekStart(), selectDateModel
                    .getWeekEnd(), filterModel.getItems()));
        } else if (selectedIndex == 2) {
            presenter.getCustomFlowByDay(new FormFlowRequestBean(selectDateModel.getMonthStart(), selectDateModel
                    .getMonthEnd(), filterModel.getItems()));
        }
    }

    private void initRefresh() {
        Intent intent = new Intent(this, CalendarActivity.class);
        // onDateChangeEvent only acts on events whose fromView is 2, matching this extra, so other
        // screens using the calendar do not reload this one.
        intent.putExtra("FROM_VIEW", 2);
        startActivity(intent);
    }

    public void initEmptyView() {
        // Opens the store drawer from the left, and does nothing if it is already open.
        if (!mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }

    private void initDefaultDate() {
        Calendar instance = Calendar.getInstance();
        // Today's date is formatted with compactFormat and stored as an int, so the format must
        // yield digits only or parseInt throws.
        selectDateModel.setDate(Integer.parseInt(DateFormats.compactFormat.format(instance.getTime())));
        selectDateModel.setMode(2);
    }

    /**
     * In mode two the filter holds only AppConstants.nodeId and the drawer is locked closed, so no
     * store can be picked. Otherwise the filter starts from the repository's selected store ids
     * and org id/name, and StoreListController drives the drawer list.
     */
    private void initStoreSelector() {
        if (AppHelper.isModeTwo()) {
            ArrayList<String> widgetList = new ArrayList<>();
            widgetList.add(AppConstants.nodeId);
            filterModel.setItems(widgetList);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            filterModel.setItems(StoreRepository.getInstance().getSelectedStoreIds());
            filterModel.setTitle(AppConstants.organizationId);
            filterModel.setMessage(AppConstants.organizationName);
            new StoreListController(this, mStoreRecycler, mEdOrgName, filterModel,
                    mDrawerLayout, mImgOrgDelete);
        }
    }

    private void updateDepartText() {
        mTvDepart.setText(AppHelper.isModeTwo() ? AppConstants.nodeName : AppConstants.organizationName);
        // Only mode one gets the dropdown arrow, matching onViewClicked, where only mode one opens
        // the drawer.
        if (AppHelper.isModeOne()) {
            Drawable img = ContextCompat.getDrawable(this, R.drawable.inclue_item_down);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to a 14dp
            // square first; without them the icon would not appear.
            int dp14 = AppHelper.dpToPx(this, 14f);
            img.setBounds(0, 0, dp14, dp14);
            mTvDepart.setCompoundDrawables(null, null, img, null);
        }
    }

    private void initToolbar3() {
        setLeftImageRes(R.drawable.icon_back);
        setTitle(getString(R.string.flow_statistics));
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.iv_calendar, R.id.tv_depart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_calendar:
                initRefresh();
                break;
            case R.id.tv_depart:
                if (AppHelper.isModeOne()) {
                    initEmptyView();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void initToolbar() {
        // This base-class hook is used to reload data; the real toolbar setup is done by
        // initToolbar3 from init.
        loadFlowData();
    }

    @Override
    public void createAdapter() {
        // Starts with no data; rows arrive through setListData in showFlowStatistics.
        adapter = new PersonFlowAdapter(R.layout.item_person_flow, null, this);
    }

    @Override
    public void showFlowStatistics(FlowStatisticsResponseBean bean) {
        flowRecords.clear();
        // On a null response, null data or an empty list, the chart is hidden (INVISIBLE keeps its
        // space) and the no-data text shown. The already cleared list is still pushed so stale
        // rows disappear.
        if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
            mWebFlow.setVisibility(View.INVISIBLE);
            mTvWebNoData.setVisibility(View.VISIBLE);
            setListData(flowRecords);
            return;
        }
        mWebFlow.setVisibility(View.VISIBLE);
        mTvWebNoData.setVisibility(View.GONE);
        JSONObject jsonObject = new JSONObject();
        JSONArray allFlow = new JSONArray();
        JSONArray vipFLow = new JSONArray();
        JSONArray sigStatus = new JSONArray();
        JSONArray strangerStatus = new JSONArray();
        JSONArray timesRadtimes = new JSONArray();
        for (FlowStatisticsResponseBean.DataBean monthData : bean.getData()) {
            DetailRecord detailRecord = new DetailRecord();
            // Single-day results are hourly, so ":00" is appended; a time of 9 becomes "9:00" both
            // on the chart axis and in the row.
            if (selectDateModel.getSelectedIndex() == 0) {
                timesRadtimes.put(monthData.getTime() + ":00");
                detailRecord.setCity(monthData.getTime() + ":00");

            } else {
                timesRadtimes.put(monthData.getTime());
                detailRecord.setCity(monthData.getTime());
            }
            allFlow.put(monthData.getAll());
            vipFLow.put(monthData.getVip());
            sigStatus.put(monthData.getFrequent());
            strangerStatus.put(monthData.getStranger());
            // The counts are stored in DetailRecord fields: phone = all, name = vip, address =
            // frequent, remark = stranger. Anything reading these rows must use the same mapping.
            detailRecord.setPhone(monthData.getAll());
            detailRecord.setName(monthData.getVip());
            detailRecord.setAddress(monthData.getFrequent());
            detailRecord.setRemark(monthData.getStranger());
            flowRecords.add(detailRecord);
        }
        // The five arrays are index-aligned, one entry per data bean, and these key names are what
        // the chart page receives.
        try {
            jsonObject.put("all", allFlow);
            jsonObject.put("vip", vipFLow);
            jsonObject.put("frequent", sigStatus);
            jsonObject.put("strange", strangerStatus);
            jsonObject.put("time", timesRadtimes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setListData(flowRecords);
        // The JSON must be set before the page is reloaded and setEcharts() is invoked, or the
        // chart would draw the previous data.
        webInterFace.setStoreFlowJson(jsonObject.toString());
        mWebFlow.loadUrl("file:///android_asset/echarts/PersonFlow.html");
        mWebFlow.loadUrl("javascript:setEcharts()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only while the inherited enabled flag is set and clears it at once, so later
        // resumes do not rebuild the list, rebuild the store selector or reload.
        if (enabled) {
            enabled = false;
            initRecyclerView();
            emptyText.setText(getString(R.string.no_people_data));
            SelectDateUtils.showDate(mTvDate, selectDateModel, this);
            // Must precede loadFlowData, because it fills filterModel's store ids that the request
            // sends.
            initStoreSelector();
            loadFlowData();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateChangeEvent(DateChangeEvent event) {
        Logger.debug("FlowStatisticsActivity", "onDateChangeEvent " + event.getFromView());
        // Events from other calendar users are ignored; 2 is the value initRefresh puts in
        // FROM_VIEW.
        if (event.getFromView() == 2) {
            // selectDateModel is updated first so that both the date label and the request use the
            // new range.
            SelectDateUtils.applySelection(event.getDateType(), event, selectDateModel);
            SelectDateUtils.showDate(mTvDate, selectDateModel, this);
            loadFlowData();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreChangeEvent(ResultHolder event) {
        Logger.debug("FlowStatisticsActivity", "onStoreChangeEvent");
        // Other screens post ResultHolder events too; only the tag given to filterModel triggers a
        // reload here.
        if (event.getTag().equals("FlowStatisticsActivity")) {
            mTvDepart.setText(event.getMessage());
            loadFlowData();
        }
    }

    @Override
    public void onItemClick2(BaseQuickAdapter adapter, View view, int position) {

    }
}
