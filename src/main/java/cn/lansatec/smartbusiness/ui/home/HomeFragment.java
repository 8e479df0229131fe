/*
 * Drives the home dashboard: visitor counts with a change ratio, a time-series chart drawn in a
 * WebView, and a paged list of video stores whose items open a player. Requests go out through
 * HomePresenter, and results return through the HomeFlowView callbacks showPersonFlow,
 * showFlowStatistics and showVideoStoreList. onAttach stores the MainActivity. onCreateView binds
 * views, registers on EventBus and builds the list helper. onLazyInitView seeds today's date and
 * loads the first data. Date changes from CalendarActivity arrive as DateChangeEvent and reload on
 * the next visibility, while organisation changes arrive as ResultHolder and reload at once.
 */
package cn.lansatec.smartbusiness.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.VideoStoreAdapter;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.constant.DateFormats;
import cn.lansatec.smartbusiness.callback.home.HomeFlowView;
import cn.lansatec.smartbusiness.event.DateChangeEvent;
import cn.lansatec.smartbusiness.event.ResultHolder;
import cn.lansatec.smartbusiness.model.local.DetailRecord;
import cn.lansatec.smartbusiness.model.local.SelectDateModel;
import cn.lansatec.smartbusiness.model.local.VideoPlayerModel;
import cn.lansatec.smartbusiness.model.local.WebInterFace;
import cn.lansatec.smartbusiness.model.net.request.home.FormFlowRequestBean;
import cn.lansatec.smartbusiness.model.net.request.home.PersonFlowRequestBean;
import cn.lansatec.smartbusiness.model.net.request.home.StorePageListRequestBean;
import cn.lansatec.smartbusiness.model.net.response.application.FlowStatisticsResponseBean;
import cn.lansatec.smartbusiness.model.net.response.home.PersonFlowResponseBean;
import cn.lansatec.smartbusiness.model.net.response.home.VideoStoreListResponseBean;
import cn.lansatec.smartbusiness.model.net.response.home.VideoStoreListResponseBean.DataBean.DatasBean;
import cn.lansatec.smartbusiness.presenter.home.HomePresenter;
import cn.lansatec.smartbusiness.ui.application.SelectDateUtils;
import cn.lansatec.smartbusiness.ui.application.VideoPlayerActivity;
import cn.lansatec.smartbusiness.ui.base.BaseMvpFragment;
import cn.lansatec.smartbusiness.ui.base.PagedListHelper;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.common.WebViewBinder;
import cn.lansatec.smartbusiness.util.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseMvpFragment<HomeFlowView, HomePresenter> implements HomeFlowView {

    @BindView(R.id.rv_no_data)
    RelativeLayout mRvNoData;
    @BindView(R.id.tv_depart)
    TextView mTvDepart;
    @BindView(R.id.img_menu)
    ImageView mImgMenu;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_vip_count)
    TextView mTvVipCount;
    @BindView(R.id.tv_stranger_count)
    TextView mTvStrangerCount;
    @BindView(R.id.tv_frequent_count)
    TextView mTvFrequentCount;
    @BindView(R.id.img_ratio)
    ImageView mImgRatio;
    @BindView(R.id.tv_ratio)
    TextView mTvRatio;
    @BindView(R.id.web_flow)
    WebView mWebFlow;
    @BindView(R.id.tv_web_no_data)
    TextView mTvWebNoData;
    /**
     * Set in onAttach. Every call that reaches the host activity (org picker, drawer, starting
     * activities) goes through get() on this reference.
     */
    public WeakReference<MainActivity> mActivityRef;
    @BindView(R.id.tv_ratio_title)
    TextView mTvRatioTitle;

    /**
     * Carries the chart JSON to the WebView that initViews binds it to.
     */
    private WebInterFace mWebInterface = new WebInterFace();

    /**
     * Period selector for loadFlowData: 0 loads a single day, 1 a week range and 2 a month range,
     * while any other value loads only the store list. It is overwritten by each accepted
     * DateChangeEvent.
     */
    protected int mDateType = 0;

    /**
     * Holds the selected date and the week and month bounds read from it. initData sets it to
     * today.
     */
    private SelectDateModel mSelectDate = new SelectDateModel();

    private PagedListHelper<DatasBean> mPagedHelper;

    private BaseQuickAdapter mAdapter;
    /**
     * Set by onDateChangeEvent and consumed in onSupportVisible, so a date picked while this
     * fragment is hidden triggers one reload when it shows again.
     */
    private boolean mNeedRefresh = false;

    /**
     * Wraps the single store ID in a one-element list for VideoPlayerModel and starts
     * VideoPlayerActivity from the host activity.
     */
    private void playVideo(String videoId) {
        List<String> videoList = new ArrayList<>();
        videoList.add(videoId);
        VideoPlayerModel object = new VideoPlayerModel(2, videoList);
        Intent intent = new Intent(mActivityRef.get(), VideoPlayerActivity.class);
        intent.putExtra("VIDEO_MODEL", object);
        mActivityRef.get().startActivity(intent);
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * Stores today as a compactFormat int in mode 0 and then loads. It relies on initViews having
     * run, because loadFlowData builds a store request from mPagedHelper and refreshRatioTitle
     * writes to a bound view.
     */
    private void initData() {
        Calendar calendar = Calendar.getInstance();
        mSelectDate.setDate(Integer.parseInt(DateFormats.compactFormat.format(calendar.getTime())));
        mSelectDate.setMode(0);
        SelectDateUtils.showDate(mTvDate, mSelectDate, mActivityRef.get());
        mWebInterface.init(mActivityRef.get());
        loadFlowData();
        refreshRatioTitle();
    }

    /**
     * The adapter starts with no data, and the no-data overlay stays visible until
     * showVideoStoreList receives a non-empty page. Pull-to-refresh reloads the counts, the chart
     * and the store list through loadFlowData, while load-more only requests the next store page.
     */
    private void initRecycler() {
        mAdapter = new VideoStoreAdapter(R.layout.item_video_store, null, this);
        mPagedHelper = new PagedListHelper<>(mActivityRef.get(), mAdapter, mRecycler, mSmartRefresh);
        mPagedHelper.init();
        mPagedHelper.setEmptyText(getString(R.string.no_video));
        mPagedHelper.setRefreshListener(new PagedListHelper.RefreshListener() {
            @Override
            public void onRefresh() {
                loadFlowData();
            }
        });
        mPagedHelper.setLoadMoreListener(new PagedListHelper.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.getStoreList(createStoreRequest());
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mPagedHelper fills this adapter with DatasBean lists, which is what this cast
                // relies on.
                DatasBean store = (DatasBean) adapter.getData().get(position);
                playVideo(store.getId());
            }
        });
        mRvNoData.setVisibility(View.VISIBLE);
    }

    /**
     * The page number is the helper's load-more count plus one, with a page size of 10: a count of
     * 0 requests page 1 and a count of 2 requests page 3. Mode two filters by AppConstants.nodeId.
     * Otherwise, an org picker code of 2 passes the picker title as the fourth argument, and any
     * other code uses the constructor that takes the title first.
     */
    private StorePageListRequestBean createStoreRequest() {
        if (AppHelper.isModeTwo()) {
            return new StorePageListRequestBean(AppConstants.userId, mPagedHelper.getLoadMoreCount() + 1,
                    10, AppConstants.nodeId);
        } else {
            if (mActivityRef.get().getOrgPicker().getCode() == 2) {
                return new StorePageListRequestBean(AppConstants.userId, mPagedHelper.getLoadMoreCount() + 1,
                        10, mActivityRef.get().getOrgPicker().getTitle());
            }
            return new StorePageListRequestBean(mActivityRef.get().getOrgPicker().getTitle(), AppConstants.userId, mPagedHelper.getLoadMoreCount() + 1, 10);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    /**
     * Mode one shows the organisation name and the drawer menu button. Any other mode shows the
     * node name and hides the button.
     */
    private void initViews() {
        mTvDepart.setText(AppHelper.isModeOne() ? AppConstants.organizationName : AppConstants.nodeName);
        mImgMenu.setVisibility(AppHelper.isModeOne() ? View.VISIBLE : View.GONE);
        WebViewBinder.bind(mWebInterface, mWebFlow);
        initRecycler();
    }

    /**
     * The arguments bundle is empty, and all state is set up in the lifecycle callbacks.
     */
    public static HomeFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeFragment homePageFragment = new HomeFragment();
        homePageFragment.setArguments(bundle);
        return homePageFragment;
    }

    /**
     * First requests the current store page, then requests counts and chart data for the period
     * chosen by mDateType. Day mode sends the same date as start and end and calls getCustomFlow.
     * Week and month modes send their bounds and call getCustomFlowByDay. The org picker's items
     * scope every count request.
     */
    private void loadFlowData() {
        presenter.getStoreList(createStoreRequest());
        switch (mDateType) {
            case 0:
                presenter.getPeopleFlow(new PersonFlowRequestBean(mSelectDate.getDate(),
                        mSelectDate.getDate(), mActivityRef.get().getOrgPicker().getItems(), SelectDateUtils.getDateTypeName(mDateType)));
                presenter.getCustomFlow(new FormFlowRequestBean
                        (mSelectDate.getDate(), mSelectDate.getDate(), mActivityRef.get().getOrgPicker().getItems()));
                break;
            case 1:
                presenter.getPeopleFlow(new PersonFlowRequestBean(mSelectDate.getWeekStart(),
                        mSelectDate.getWeekEnd(), mActivityRef.get().getOrgPicker().getItems(), SelectDateUtils.getDateTypeName(mDateType)));
                presenter.getCustomFlowByDay(new FormFlowRequestBean(mSelectDate.getWeekStart(),
                        mSelectDate.getWeekEnd(), mActivityRef.get().getOrgPicker().getItems()));
                break;
            case 2:
                presenter.getPeopleFlow(new PersonFlowRequestBean(mSelectDate.getMonthStart(),
                        mSelectDate.getMonthEnd(), mActivityRef.get().getOrgPicker().getItems(), SelectDateUtils.getDateTypeName(mDateType)));
                presenter.getCustomFlowByDay(new FormFlowRequestBean
                        (mSelectDate.getMonthStart(), mSelectDate.getMonthEnd(), mActivityRef.get().getOrgPicker().getItems()));
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The flag is cleared before reloading, so one date change causes one reload.
        if (mNeedRefresh){
            mNeedRefresh = false;
            SelectDateUtils.showDate(mTvDate, mSelectDate, mActivityRef.get());
            loadFlowData();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        binder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so the subscription follows the
        // view's lifetime. EventBus throws if the same subscriber is registered twice without
        // unregistering.
        EventBus.getDefault().register(this);
        initViews();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateChangeEvent(DateChangeEvent event) {
        // Handles only events whose fromView is 0, the value openCalendar sends as FROM_VIEW, and
        // ignores events from pickers opened elsewhere.
        if (event.getFromView() != 0) return;
        mDateType = event.getDateType();
        SelectDateUtils.applySelection(mDateType, event, mSelectDate);
        refreshRatioTitle();
        // Only flags the change. The data reloads in onSupportVisible.
        mNeedRefresh = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is released before unbind, while mWebFlow still refers to it.
        WebViewBinder.release(mWebFlow);
        binder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreChangeEvent(ResultHolder result) {
        Logger.log("HomeFragment", "onStoreChangeEvent");
        // Ignores results whose tag differs from the org picker's tag. Unlike a date change, this
        // reload runs immediately.
        if (!result.getTag().equals(mActivityRef.get().getOrgPicker().getTag())) return;
        mTvDepart.setText(result.getMessage());
        loadFlowData();
    }

    @OnClick({R.id.img_menu, R.id.ll_cate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cate:
                openCalendar();
                break;
            case R.id.img_menu:
                mActivityRef.get().openDrawer();
                break;
        }
    }

    /**
     * FROM_VIEW 0 marks the picker as opened from here, and onDateChangeEvent accepts only events
     * that carry that value.
     */
    private void openCalendar() {
        Intent intent = new Intent(mActivityRef.get(), CalendarActivity.class);
        intent.putExtra("FROM_VIEW", 0);
        mActivityRef.get().startActivity(intent);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be MainActivity, and any other activity throws
        // ClassCastException here.
        mActivityRef = new WeakReference<>(((MainActivity) activity));
    }

    @Override
    public void showVideoStoreList(VideoStoreListResponseBean resultBean) {
        // A null response, null data, a null list and an empty list all count as no results. The
        // overlay is shown, and page one is cleared with setData(null) while later pages pass null
        // to addData.
        if (resultBean == null || resultBean.getData() == null
                || resultBean.getData().getDatas() == null
                || resultBean.getData().getDatas().size() == 0) {
            mRvNoData.setVisibility(View.VISIBLE);
            if (mPagedHelper.isFirstPage()) {
                mPagedHelper.setData(null);
            } else {
                mPagedHelper.addData((List) null);
            }
        } else {
            mRvNoData.setVisibility(View.GONE);
            if (mPagedHelper.isFirstPage()) {
                mPagedHelper.setData(resultBean.getData().getDatas());
            } else {
                mPagedHelper.addData(resultBean.getData().getDatas());
            }
        }
    }

    /**
     * Zero prints the placeholder instead of a number: count 0 with "- -" shows "- -", and count
     * 12 shows "12".
     */
    private void setCountText(TextView textView, String margin, int count) {
        textView.setText(count != 0 ? String.valueOf(count) : margin);
    }

    /**
     * The sign picks the arrow and the magnitude gives the text: 3.5 shows "3.5%" with the red up
     * arrow, -2.0 shows "2.0%" with the green down arrow, and exactly 0 shows "- -" with the image
     * cleared through resource 0.
     */
    private void setRatioText(double diff) {
        if (diff > 0) {
            mTvRatio.setText(Math.abs(diff) + "%");
            mImgRatio.setImageResource(R.drawable.ic_arrow_up_red);
        } else if (diff < 0) {
            mTvRatio.setText(Math.abs(diff) + "%");
            mImgRatio.setImageResource(R.drawable.ic_arrow_down_green);
        } else {
            mTvRatio.setText("- -");
            mImgRatio.setImageResource(0);
        }
    }

    @Override
    public void showPersonFlow(PersonFlowResponseBean resultBean) {
        // A missing response or missing data resets all four counts to their placeholders, with
        // the total using the longer one, and clears the ratio.
        if (resultBean == null || resultBean.getData() == null) {
            setCountText(mTvTotal, "- - -", 0);
            setCountText(mTvVipCount, "- -", 0);
            setCountText(mTvFrequentCount, "- -", 0);
            setCountText(mTvStrangerCount, "- -", 0);
            setRatioText(0);
            return;
        }
        setCountText(mTvTotal, "- - -", resultBean.getData().getThisCyclePerNo());
        setCountText(mTvVipCount, "- -", resultBean.getData().getVipPerNo());
        setCountText(mTvFrequentCount, "- -", resultBean.getData().getRepeatorPerNo());
        setCountText(mTvStrangerCount, "- -", resultBean.getData().getStrangerPerNo());
        setRatioText(resultBean.getData().getCycleTimeDiff());
    }

    @Override
    public void showFlowStatistics(FlowStatisticsResponseBean responseBean) {
        // Null or empty data hides the chart and shows the no-data label instead. INVISIBLE keeps
        // the chart's space in the layout.
        if (responseBean == null || responseBean.getData() == null || responseBean.getData().size() == 0) {
            mWebFlow.setVisibility(View.INVISIBLE);
            mTvWebNoData.setVisibility(View.VISIBLE);
            return;
        }
        mWebFlow.setVisibility(View.VISIBLE);
        mTvWebNoData.setVisibility(View.GONE);
        JSONObject jsonObject = new JSONObject();
        JSONArray allArray = new JSONArray();
        JSONArray vipArray = new JSONArray();
        JSONArray frequentArray = new JSONArray();
        JSONArray strangeArray = new JSONArray();
        JSONArray timeArray = new JSONArray();
        // Builds five parallel arrays with one entry per data point in response order, so index i
        // of every array describes the same time slot. When the selected index is 0, each time
        // gets ":00" appended, so 9 becomes "9:00". Other selections keep the time as returned.
        for (FlowStatisticsResponseBean.DataBean dataBean : responseBean.getData()) {
            DetailRecord record = new DetailRecord();
            if (mSelectDate.getSelectedIndex() == 0) {
                timeArray.put(dataBean.getTime() + ":00");
                record.setCity(dataBean.getTime()+":00");
            } else {
                timeArray.put((dataBean).getTime());
                record.setCity(dataBean.getTime());
            }
            allArray.put((dataBean).getAll());
            vipArray.put(dataBean.getVip());
            frequentArray.put(dataBean.getFrequent());
            strangeArray.put(dataBean.getStranger());
        }
        // A JSONException is only printed, and the object keeps whichever keys were already added.
        try {
            jsonObject.put("all", allArray);
            jsonObject.put("vip", vipArray);
            jsonObject.put("frequent", frequentArray);
            jsonObject.put("strange", strangeArray);
            jsonObject.put("time", timeArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is stored on the interface object bound to mWebFlow before the chart page is
        // loaded and its setEcharts() script is invoked.
        mWebInterface.setStoreFlowJson(jsonObject.toString());
        mWebFlow.loadUrl("file:///android_asset/echarts/PersonFlow.html");
        mWebFlow.loadUrl("javascript:setEcharts()");
    }


    /**
     * A selected index of 0 titles the ratio as this day and 1 as this week. Any other value
     * titles it as this month.
     */
    protected void refreshRatioTitle() {

        if (mSelectDate.getSelectedIndex() == 0) {
            mTvRatioTitle.setText(getText(R.string.this_day));
        } else if (mSelectDate.getSelectedIndex() == 1) {
            mTvRatioTitle.setText(getText(R.string.this_week));
        } else {
            mTvRatioTitle.setText(getText(R.string.this_month));
        }
    }
}
