package cn.lansatec.smartbusiness.ui.application;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.MainPagerAdapter;
import cn.lansatec.smartbusiness.callback.application.AgeSexFlowView;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.constant.DateFormats;
import cn.lansatec.smartbusiness.event.DateChangeEvent;
import cn.lansatec.smartbusiness.event.ResultHolder;
import cn.lansatec.smartbusiness.model.local.SelectDateModel;
import cn.lansatec.smartbusiness.model.local.WebInterFace;
import cn.lansatec.smartbusiness.model.net.request.application.FormSexRequestBean;
import cn.lansatec.smartbusiness.model.net.request.home.FormFlowRequestBean;
import cn.lansatec.smartbusiness.model.net.response.application.AgeAndSexBean;
import cn.lansatec.smartbusiness.model.net.response.application.FlowStatisticsResponseBean;
import cn.lansatec.smartbusiness.presenter.application.CustomerGroupStatisticPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseFragment;
import cn.lansatec.smartbusiness.ui.base.BaseMvpActivity;
import cn.lansatec.smartbusiness.ui.home.CalendarActivity;
import cn.lansatec.smartbusiness.ui.home.StoreListController;
import cn.lansatec.smartbusiness.ui.home.StoreRepository;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.TabLayoutUtil;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.common.WebViewBinder;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Customer group statistics: three flow tabs, a flow chart and an age/sex chart in WebViews,
 * filtered by store (drawer) and date (calendar).
 */
public class CustomerGroupStatisticsActivity extends BaseMvpActivity<AgeSexFlowView, CustomerGroupStatisticPresenter>
        implements AgeSexFlowView {

    @BindView(R.id.ed_org_name)
    EditText mEdOrgName;
    @BindView(R.id.img_org_delete)
    ImageView mImgOrgDelete;
    @BindView(R.id.recycle_dialog)
    RecyclerView mStoreRecycler;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mCustomViewPager;
    @BindView(R.id.web_flow)
    WebView mWebFlow;
    @BindView(R.id.web_sex)
    WebView mWebSex;
    @BindView(R.id.tv_depart)
    TextView mTvDepart;
    @BindView(R.id.tv_web_no_data)
    TextView mTvWebNoData;
    @BindView(R.id.tv_male_percent)
    TextView mTvMalePercent;
    @BindView(R.id.tv_female_percent)
    TextView mTvFemalePercent;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;


    private WebInterFace webInterface = new WebInterFace();
    private SelectDateModel dateModel = new SelectDateModel();
    /**
     * The tag "StatisticsActivity" must match the check in onStoreChangeEvent, or store changes
     * are ignored.
     */
    private ResultHolder storeSelection = new ResultHolder(false, "StatisticsActivity");
    /**
     * Both start at 0, matching tab 0 being styled as selected in initTabs.
     */
    int tabPosition = 0, lastTabPosition = 0;

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_group_statistics);
        unbinder = ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; both subscribers run on the main thread.
        EventBus.getDefault().register(this);
        // The date model is filled before the views so onResume can show and request it.
        initDefaultDate();
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // The pager must be set up first: setupWithViewPager creates the three tabs that initTabs
        // fetches by index, and getTabAt would return null without them.
        initViewPager();
        initTabs();
        setupTitleBar();
        initDepartText();
        initWebViews();
        initTabListener();
    }

    @OnClick({R.id.tv_depart, R.id.bg_store_select_popup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_depart:
                // The store drawer opens only in mode one.
                if (AppHelper.isModeOne()) {
                    openDrawer();
                }
                break;
            case R.id.bg_store_select_popup:
                initTabs2();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化tab栏.
     */
    private void initTabs() {
        // 设置自定义视图
        mTabLayout.getTabAt(0).setCustomView(createTabView(R.string.people_flow, 0, true));
        mTabLayout.getTabAt(1).setCustomView(createTabView(R.string.vip, 0, false));
        mTabLayout.getTabAt(2).setCustomView(createTabView(R.string.frequent, 0, false));

        // 调整 indicator 宽度
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtil.setIndicator(mTabLayout, 12, 12);
            }
        });

    }

    private View createTabView(int labelResId, int iconResId, boolean isSelected) {
        // Inflated without a parent; the TabLayout attaches it as the tab's custom view.
        View tabView = LayoutInflater.from(this).inflate(R.layout.item_statistics_tab, null);

        TextView tvLabel = tabView.findViewById(R.id.tvLabel);
        tvLabel.setText(labelResId);

        ImageView ivIcon = tabView.findViewById(R.id.ivIcon);
        ivIcon.setImageResource(iconResId);

        View indicator = tabView.findViewById(R.id.indicator);

        // 设置选中/未选中状态
        if (isSelected) {
            tvLabel.setTextAppearance(this, R.style.titlebar_title);
            indicator.setVisibility(View.VISIBLE);
        } else {
            tvLabel.setTextAppearance(this, R.style.titlebar_title_normal);
            indicator.setVisibility(View.GONE);
        }

        return tabView;
    }

    /**
     * Restyles only when the tab actually changed, but lastTabPosition is updated either way.
     */
    private void updateTabSelection() {
        if (tabPosition != lastTabPosition) {
            // 设置新的 tab 选中状态
            TextView tvLabel = mTabLayout.getTabAt(tabPosition).getCustomView().findViewById(R.id.tvLabel);
            tvLabel.setTextAppearance(this, R.style.titlebar_title);
            View indicator = mTabLayout.getTabAt(tabPosition).getCustomView().findViewById(R.id.indicator);
            indicator.setVisibility(View.VISIBLE);

            // 取消旧的 tab 选中状态
            TextView oldtvLabel = mTabLayout.getTabAt(lastTabPosition).getCustomView().findViewById(R.id.tvLabel);
            oldtvLabel.setTextAppearance(this, R.style.titlebar_title_normal);
            View oldindicator = mTabLayout.getTabAt(lastTabPosition).getCustomView().findViewById(R.id.indicator);
            oldindicator.setVisibility(View.GONE);
        }
        lastTabPosition = tabPosition;
    }

    private void initTabs2() {
        Intent intent = new Intent(this, CalendarActivity.class);
        // onDateChangeEvent acts only on events with fromView 1, so this value ties the calendar
        // result back to this screen.
        intent.putExtra("FROM_VIEW", 1);
        startActivity(intent);
    }

    private void initDepartText() {
        // Mode two shows the store name, otherwise the org name; the filter icon is added only in
        // mode one, where the drawer can open.
        mTvDepart.setText(AppHelper.isModeTwo() ? AppConstants.nodeName : AppConstants.organizationName);
        if (AppHelper.isModeOne()) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shuaixuan_p);
            int dp = AppHelper.dpToPx(this, 14.0F);
            // setCompoundDrawables needs bounds set explicitly; 14 dp is converted to pixels for a
            // square icon.
            drawable.setBounds(0, 0, dp, dp);
            mTvDepart.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void initViewPager() {
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        adapter.setTitles(getString(R.string.people_flow),
                getString(R.string.vip),
                getString(R.string.frequent));
        // Fragment order must match the titles above and the positions used by mapTabToType.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(PersonFlowFragment.newInstance());
        fragments.add(VipFlowFragment.newInstance());
        fragments.add(FrequentFlowFragment.newInstance());
        adapter.setFragments(fragments);
        mCustomViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mCustomViewPager);
    }

    private void setupTitleBar() {
        setLeftImageRes(R.drawable.backicon);
        setTitle(getString(R.string.group_analysis));
    }

    private void initStoreFilter() {
        // Mode two is fixed to the user's single store and the drawer is locked closed; other
        // modes take the selected stores from the repository and let the controller drive the
        // drawer.
        if (AppHelper.isModeTwo()) {
            List<String> storeIds = new ArrayList<>();
            storeIds.add(AppConstants.nodeId);
            storeSelection.setItems(storeIds);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            storeSelection.setItems(StoreRepository.getInstance().getSelectedStoreIds());
            storeSelection.setTitle(AppConstants.organizationId);
            storeSelection.setMessage(AppConstants.organizationName);
            new StoreListController(this, mStoreRecycler, mEdOrgName, storeSelection, mDrawerLayout, mImgOrgDelete);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreChangeEvent(ResultHolder event) {
        Logger.d("StatisticsActivity", "onStoreChangeEvent");
        // Only events tagged for this screen update the label and reload.
        if (event.getTag().equals("StatisticsActivity")) {
            mTvDepart.setText(event.getMessage());
            requestStatistics();
        }
    }

    private void initDefaultDate() {
        Calendar calendar = Calendar.getInstance();
        // compactFormat must produce digits only, or parseInt throws NumberFormatException.
        int today = Integer.parseInt(DateFormats.compactFormat.format(calendar.getTime()));
        dateModel.setDate(today);
        dateModel.setMode(1);
    }

    /**
     * 日期变更事件（来自日历选择）
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateChangeEvent(DateChangeEvent event) {
        Logger.d("StatisticsActivity", "onDateChangeEvent " + event.getFromView());
        if (event.getFromView() == 1) {
            // The selection is written into dateModel before reloading, so the requests use the
            // new range.
            SelectDateUtils.applySelection(event.getDateType(), event, dateModel);
            requestStatistics();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        webInterface.init(this);
        requestStatistics();
    }

    @Override
    protected void onDestroy() {
        WebViewBinder.release(mWebFlow);
        WebViewBinder.release(mWebSex);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Store filter and data load run only while enabled is set, then it is cleared; the date
        // label is refreshed on every resume.
        if (enabled) {
            initStoreFilter();
            refreshData();
            enabled = false;
        }
        SelectDateUtils.showDate(mTvDate, dateModel, this);
    }

    private void requestStatistics() {
        // Index 0 uses the year field as both bounds; 1 and 2 use the month/hour and day/minute
        // pairs by day. Any other index sends no request.
        switch (dateModel.getSelectedIndex()) {
            case 0:
                presenter.getCustomFlow(new FormFlowRequestBean(dateModel.getDate(), dateModel.getDate(),
                        mapTabToType(tabPosition), storeSelection.getItems()));
                presenter.getAgeAndSexFlow(new FormSexRequestBean(dateModel.getDate(), dateModel.getDate(),
                        SelectDateUtils.getRunStatus(tabPosition), storeSelection.getItems()));
                break;
            case 1:
                presenter.getCustomFlowByDay(new FormFlowRequestBean(dateModel.getWeekStart(), dateModel.getWeekEnd(),
                        mapTabToType(tabPosition), storeSelection.getItems()));
                presenter.getAgeAndSexFlow(new FormSexRequestBean(dateModel.getWeekStart(), dateModel.getWeekEnd(),
                        SelectDateUtils.getRunStatus(tabPosition), storeSelection.getItems()));
                break;
            case 2:
                presenter.getCustomFlowByDay(new FormFlowRequestBean(dateModel.getMonthStart(), dateModel.getMonthEnd(),
                        mapTabToType(tabPosition), storeSelection.getItems()));
                presenter.getAgeAndSexFlow(new FormSexRequestBean(dateModel.getMonthStart(), dateModel.getMonthEnd(),
                        SelectDateUtils.getRunStatus(tabPosition), storeSelection.getItems()));
                break;
            default:
                break;
        }
    }


    /**
     * 初始化监听头部按钮的切换
     */
    private void initTabListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab change restyles the tabs and reloads both charts for the new type.
                tabPosition = tab.getPosition();
                updateTabSelection();
                requestStatistics();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });

    }

    @Override
    public CustomerGroupStatisticPresenter createPresenter() {
        return new CustomerGroupStatisticPresenter();
    }

    @Override
    public void showFlowStatistics(FlowStatisticsResponseBean flowStatisticsResponseBean) {
        // Null or empty data hides the chart and shows the no-data text; INVISIBLE keeps the
        // chart's space in the layout.
        if (flowStatisticsResponseBean == null || flowStatisticsResponseBean.getData() == null
                || flowStatisticsResponseBean.getData().size() == 0) {
            mWebFlow.setVisibility(View.INVISIBLE);
            mTvWebNoData.setVisibility(View.VISIBLE);
            return;
        }
        mWebFlow.setVisibility(View.VISIBLE);
        mTvWebNoData.setVisibility(View.GONE);
        renderFlowChart(flowStatisticsResponseBean);
    }

    @Override
    public void showAgeAndSex(AgeAndSexBean ageAndSexBean) {
        List<AgeAndSexBean.DataBean> data = ageAndSexBean.getData();
        JSONObject tempObj = new JSONObject();
        JSONArray ageGroupArr = new JSONArray();
        JSONArray femaleValueArr = new JSONArray();
        JSONArray maleValueArr = new JSONArray();
        int maleTotal = 0, femaleTotal = 0;
        // Sex 1 rows feed the male series, sex 2 the female series; other values are dropped. Age
        // groups come from male rows only, so the female values line up with them by index.
        for (AgeAndSexBean.DataBean dataBean : data) {
            if (dataBean.getSex() == 1) {
                ageGroupArr.put(dataBean.getAgeGroup());
                maleValueArr.put(dataBean.getArrivalPerson());
                maleTotal += dataBean.getArrivalPerson();
            } else if (dataBean.getSex() == 2) {
                femaleValueArr.put(dataBean.getArrivalPerson());
                femaleTotal += dataBean.getArrivalPerson();
            }
        }
        try {
            tempObj.put("ageGroup", ageGroupArr);
            tempObj.put("femaleValue", femaleValueArr);
            tempObj.put("maleValue", maleValueArr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both percentages share one total; 30 male and 10 female give 75% and 25%.
        showPercent(maleTotal + femaleTotal, maleTotal, mTvMalePercent);
        showPercent(maleTotal + femaleTotal, femaleTotal, mTvFemalePercent);
        // The JSON is stored on the bridge before the page is loaded and setEcharts is called.
        webInterface.setAgeAndSexTotalJson(tempObj.toString());
        mWebSex.loadUrl("file:///android_asset/echarts/MaleAndFemaleRatio.html");
        mWebSex.loadUrl("javascript:setEcharts()");
    }

    /**
     * A zero total shows "0" with no percent sign; value is a float so the division is not
     * integer. With one fraction digit, 1 of 3 shows as 33.3%.
     */
    private void showPercent(int total, float value, TextView tvPercent) {
        if (total == 0) {
            tvPercent.setText(String.valueOf(0));
        } else {
            NumberFormat percentFormat = NumberFormat.getPercentInstance();
            percentFormat.setMaximumFractionDigits(1);
            tvPercent.setText(percentFormat.format(value / total));
        }
    }

    private void renderFlowChart(FlowStatisticsResponseBean flowStatisticsResponseBean) {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArrayValue = new JSONArray();
        JSONArray jsonArrayTime = new JSONArray();
        // This is the type code, not the tab position: -1 total flow, 2 members, 3 frequent.
        int tabIndex = mapTabToType(tabPosition);
        switch (tabIndex) {
            case -1:
                //进出总客流
                fillAllData(flowStatisticsResponseBean, jsonArrayValue, jsonArrayTime);
                break;
            case 2:
                //会员
                fillFlowVipData(flowStatisticsResponseBean, jsonArrayValue, jsonArrayTime);
                break;
            case 3:
                //频客流
                fillFrequentData(flowStatisticsResponseBean, jsonArrayValue, jsonArrayTime);
                break;
            default:
                break;
        }
        try {
            jsonObject.put("all", jsonArrayValue);
            jsonObject.put("time", jsonArrayTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        webInterface.setStoreFlowJson(jsonObject.toString());
        mWebFlow.loadUrl("file:///android_asset/echarts/CustomerGroupReport.html");
        mWebFlow.loadUrl("javascript:setEcharts()");
    }

    private void fillAllData(FlowStatisticsResponseBean flowStatisticsResponseBean, JSONArray jsonArrayValue, JSONArray jsonArrayTime) {
        for (FlowStatisticsResponseBean.DataBean dataBean : flowStatisticsResponseBean.getData()) {
            if (dateModel.getSelectedIndex() == 0) {
                // For index 0 the time gets ":00" appended, so 9 becomes "9:00"; other indexes use
                // the time as returned.
                jsonArrayTime.put(dataBean.getTime() + ":00");
            } else {
                jsonArrayTime.put(dataBean.getTime());
            }
            jsonArrayValue.put(dataBean.getAll());
        }
    }

    private void fillFrequentData(FlowStatisticsResponseBean flowStatisticsResponseBean, JSONArray jsonArrayValue, JSONArray jsonArrayTime) {
        for (FlowStatisticsResponseBean.DataBean dataBean : flowStatisticsResponseBean.getData()) {
            if (dateModel.getSelectedIndex() == 0) {
                jsonArrayTime.put(dataBean.getTime() + ":00");
            } else {
                jsonArrayTime.put(dataBean.getTime());
            }
            jsonArrayValue.put(dataBean.getFrequent());
        }
    }

    private void fillFlowVipData(FlowStatisticsResponseBean flowStatisticsResponseBean, JSONArray jsonArrayValue, JSONArray jsonArrayTime) {
        for (FlowStatisticsResponseBean.DataBean dataBean : flowStatisticsResponseBean.getData()) {
            if (dateModel.getSelectedIndex() == 0) {
                jsonArrayTime.put(dataBean.getTime() + ":00");
            } else {
                jsonArrayTime.put(dataBean.getTime());
            }
            jsonArrayValue.put(dataBean.getVip());
        }
    }

    /**
     * Positions 0, 1, 2 map to -1, 2, 3; any other position falls back to -1, the same as tab 0.
     * The same code is sent in the flow request.
     */
    private int mapTabToType(int tabPosition) {
        switch (tabPosition) {
            case 0:
                return -1;
            case 1:
                return 2;
            case 2:
                return 3;
        }
        return -1;
    }

    private void initWebViews() {
        // The bridge is bound to both WebViews before their first page load.
        webInterface.init(this);
        WebViewBinder.bind(webInterface, mWebFlow);
        WebViewBinder.bind(webInterface, mWebSex);

        mWebFlow.loadUrl("file:///android_asset/echarts/CustomerGroupReport.html");
        mWebSex.loadUrl("file:///android_asset/echarts/MaleAndFemaleRatio.html");
    }

    public SelectDateModel getDateModel() {
        return dateModel;
    }

    public ResultHolder getStoreModel() {
        return storeSelection;
    }

    public void openDrawer() {
        // Does nothing if the drawer is already open.
        if (!mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
