/*
 * Shows in-store customer statistics for a chosen date range and set of stores: customer flow with
 * an in-store rate and totals, and a male/female split by age group. onCreate sets today's date
 * and prepares the toolbar and two WebViews that load chart pages. The first onResume sets up the
 * store selection and sends both requests through the presenter. Replies arrive in showPersonList
 * and showAgeSexList, which build JSON, hand it to the shared webInterface, reload the chart page,
 * call its setEcharts() script and fill the count and percent text views. Calendar and store
 * events from EventBus change the date model or selection and request both statistics again.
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
import cn.lansatec.smartbusiness.callback.application.StorePersonView;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.constant.DateFormats;
import cn.lansatec.smartbusiness.event.DateChangeEvent;
import cn.lansatec.smartbusiness.event.ResultHolder;
import cn.lansatec.smartbusiness.model.local.SelectDateModel;
import cn.lansatec.smartbusiness.model.local.WebInterFace;
import cn.lansatec.smartbusiness.model.net.request.application.StorePersonAgeAndSexRequestBean;
import cn.lansatec.smartbusiness.model.net.request.home.StorePersonRequestBean;
import cn.lansatec.smartbusiness.model.net.response.application.StorePersonAgeAndSexBean;
import cn.lansatec.smartbusiness.model.net.response.application.StorePersonBean;
import cn.lansatec.smartbusiness.presenter.application.StorePersonPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseMvpActivity;
import cn.lansatec.smartbusiness.ui.home.CalendarActivity;
import cn.lansatec.smartbusiness.ui.home.StoreListController;
import cn.lansatec.smartbusiness.ui.home.StoreRepository;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.PercentFormatter;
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
 * 店铺内客统计
 */
public class StorePersonActivity extends BaseMvpActivity<StorePersonView, StorePersonPresenter>
    implements StorePersonView {


  @BindView(R.id.tv_date) TextView mTvDate;
  @BindView(R.id.tv_depart) TextView mTvDepart;
  @BindView(R.id.web_flow) WebView mWebFlow;
  @BindView(R.id.tv_male_percent) TextView mTvMalePercent;
  @BindView(R.id.tv_female_percent) TextView mTvFemalePercent;
  @BindView(R.id.web_sex) WebView mWebSex;
  @BindView(R.id.tv_web_no_data) TextView mTvWebNoData;
  @BindView(R.id.drawer_layout) DrawerLayout mDrawerLayout;
  @BindView(R.id.store_recycler) RecyclerView mStoreRecycler;
  @BindView(R.id.ed_org_name) EditText mEdOrgName;
  @BindView(R.id.img_org_delete) ImageView mImgOrgDelete;
  @BindView(R.id.tv_count_store) TextView mTvCountStore;
  @BindView(R.id.tv_count_store_in) TextView mTvCountStoreIn;
  @BindView(R.id.tv_person_percent) TextView mTvPersonPercent;


  /**
   * One instance serves both WebViews: initWebViews binds it to each, and it holds the flow JSON
   * and the age/sex JSON separately.
   */
  private WebInterFace webInterface = new WebInterFace();
  /* Date related */
  private SelectDateModel dateModel = new SelectDateModel();
  /**
   * The tag "StatisticsActivity" is what onStoreChangeEvent matches, so only selections made for
   * this holder reload the statistics here.
   */
  private ResultHolder storeSelection =
      new ResultHolder(false, "StatisticsActivity");


  /**
   * The parameter has the same name as the field, so the view passed in is the one written.
   * Example: totalPerson 3 and personIn 1 give 1/3, which formats to "33.3%" in an English locale
   * because fraction digits are capped at one. A zero total writes "0" and avoids a division by
   * zero.
   */
  private void setPercentText(int totalPerson, float personIn, TextView mTvPersonPercent) {
    if (totalPerson != 0) {
      NumberFormat nt = NumberFormat.getPercentInstance();
      nt.setMaximumFractionDigits(1);
      mTvPersonPercent.setText(nt.format(personIn / totalPerson));
    } else {
      mTvPersonPercent.setText(String.valueOf(0));
    }
  }

  /**
   * Builds the flow chart JSON with "all" holding one rate per item and "time" holding the x-axis
   * labels. It also sums the pre and in counts for the totals row. The caller has already checked
   * that data is non-empty.
   */
  private void showStoreFlow(List<StorePersonBean> data) {
    JSONObject json = new JSONObject();//创建JSONObject对象
    JSONArray jsonArrayValue = new JSONArray();//创建JSONArray数组，用来存放value值
    JSONArray jsonArrayAge = new JSONArray();//创建JSONArray数组，用来存放时间
    int prePertime;
    int inPertime;
    int countPre = 0;
    int countIn = 0;
    for (StorePersonBean item : data) {
      // Index 0 is the single-day range requested by the hour, so raw times label the axis. The
      // week and month ranges use the item's time description instead.
      if (dateModel.getSelectedIndex() == 0) {
        jsonArrayAge.put(item.getTime());
      } else {
        jsonArrayAge.put(item.getTimeDesc());
      }
      String percentIn = item.getRate();
      // A rate of "_" or "-" is replaced so that parsing always gets a percent string. Example:
      // inPertime 5 becomes "100%", and inPertime 0 becomes "0%".
      if ("_".equals(percentIn)
          || "-".equals(percentIn)) {
        if (item.getInPertime() > 0) {
          percentIn = "100%";
        } else {
          percentIn = "0%";
        }
      }
      jsonArrayValue.put(PercentFormatter.parsePercent(percentIn));
      prePertime = item.getPrePertime();
      inPertime = item.getInPertime();
      countPre = countPre + prePertime;
      countIn = countIn + inPertime;

    }
    try {
      json.put("all", jsonArrayValue);//将数组放入JSONObject对象中，并起始键名为all
      json.put("time", jsonArrayAge);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The JSON is stored before the page reloads, and setEcharts() is called after it, so the
    // chart call runs with the new data.
    webInterface.setStoreFlowJson(json.toString());
    mWebFlow.loadUrl("file:///android_asset/echarts/CustomerGroupReport.html");
    mWebFlow.loadUrl("javascript:setEcharts()");

    // Totals are written only on this path. An empty reply in showPersonList leaves the previous
    // totals on screen.
    showStoreCount(countPre, countIn);
  }

  private void openCalendar() {
    Intent intent = new Intent(this, CalendarActivity.class);
    // FROM_VIEW 1 marks the calendar as opened from this screen, and onDateChangeEvent ignores
    // events with any other value.
    intent.putExtra("FROM_VIEW", 1);
    startActivity(intent);
  }



  private void initPresenterData() {
    // webInterface is initialised again here as well as in initWebViews, before each first load
    // that follows onResume.
    webInterface.init(this);
    loadStatistics();
  }

  private void initDate() {
    Calendar cal = Calendar.getInstance();
    // Today's date is formatted with compactFormat and parsed to an int. That format must produce
    // digits only, or parseInt throws NumberFormatException.
    dateModel.setDate(Integer.parseInt(DateFormats.compactFormat.format(cal.getTime())));
    dateModel.setMode(1);
  }

  private void initStoreDrawer() {
    // In mode two the selection is fixed to the single nodeId and the store drawer is locked shut.
    // Otherwise the selection starts from the repository's selected stores, and a
    // StoreListController ties the recycler, search field and delete icon to storeSelection and
    // the drawer.
    if (AppHelper.isModeTwo()) {
      List<String> items;
      items = new ArrayList<>();
      items.add(AppConstants.nodeId);
      storeSelection.setItems(items);
      mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    } else {
      storeSelection.setItems(StoreRepository.getInstance().getSelectedStoreIds());
      storeSelection.setTitle(AppConstants.organizationId);
      storeSelection.setMessage(AppConstants.organizationName);
      new StoreListController(this, mStoreRecycler, mEdOrgName, storeSelection, mDrawerLayout,
          mImgOrgDelete);
    }
  }

  private void initDepartment() {
    mTvDepart.setText(AppHelper.isModeTwo() ? AppConstants.nodeName : AppConstants.organizationName);
    if (AppHelper.isModeOne()) {
      // setCompoundDrawables uses the drawable's own bounds, so they are set first to a 14dp
      // square. Mode one also gets this arrow because only there does tapping the name open the
      // drawer.
      Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ico_right);
      int hei = AppHelper.dpToPx(this, 14.0F);
      drawable.setBounds(0, 0, hei, hei);
      mTvDepart.setCompoundDrawables(null, null, drawable, null);
    }
  }

  private void showStoreCount(int countPre, int countIn) {
    // The text views are updated through runOnUiThread. The rate is countIn/countPre only when
    // both are positive. Example: 30 of 120 gives 0.25 to formatPercent, and any zero shows
    // "0.0%".
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        mTvCountStore.setText(String.valueOf(countPre));
        mTvCountStoreIn.setText(String.valueOf(countIn));
        if (countIn > 0 && countPre > 0) {
          mTvPersonPercent.setText(
              PercentFormatter.formatPercent((double) (countIn * 1.0f / countPre)));
        } else {
          mTvPersonPercent.setText("0.0%");
        }
      }
    });

  }

  private void initToolbar5() {
    setLeftImageRes(R.drawable.ico_back);
    setTitle(getString(R.string.shop_person));
  }

  /* Init */
  private void initViews() {
    initToolbar5();
    initDepartment();

    initWebViews();
  }

  /**
   * Both pages are loaded once here. showStoreFlow and showAgeSexList reload them with data later.
   */
  private void initWebViews() {
    webInterface.init(this);
    WebViewBinder.bind(webInterface, mWebFlow);
    WebViewBinder.bind(webInterface, mWebSex);
    mWebFlow.loadUrl("file:///android_asset/echarts/CustomerGroupReport.html");
    mWebSex.loadUrl("file:///android_asset/echarts/MaleAndFemaleRatio.html");
  }

  @Override
  public StorePersonPresenter createPresenter() {
    return new StorePersonPresenter();
  }

  private void loadStatistics() {
    StorePersonRequestBean flowRequest = null;
    StorePersonAgeAndSexRequestBean ageAndSexRequest = null;
    // Picks the date range from the selected index. Index 0 uses getDate() for both ends with
    // "hour" granularity. Index 1 uses the week's ends and index 2 the month's ends, both with
    // "day". Both requests share the same range and store list.
    switch (dateModel.getSelectedIndex()) {
      case 0:
        flowRequest = new StorePersonRequestBean(dateModel.getDate(), dateModel.getDate(),
            storeSelection.getItems(), "hour");
        ageAndSexRequest = new StorePersonAgeAndSexRequestBean(dateModel.getDate(), dateModel.getDate(),
            storeSelection.getItems());
        break;
      case 1:
        flowRequest =
            new StorePersonRequestBean(dateModel.getWeekStart(), dateModel.getWeekEnd(),
                storeSelection.getItems(), "day");
        ageAndSexRequest = new StorePersonAgeAndSexRequestBean(dateModel.getWeekStart(), dateModel.getWeekEnd(),
            storeSelection.getItems());
        break;
      case 2:
        flowRequest = new StorePersonRequestBean(dateModel.getMonthStart(), dateModel.getMonthEnd(),
            storeSelection.getItems(), "day");
        ageAndSexRequest = new StorePersonAgeAndSexRequestBean(dateModel.getMonthStart(), dateModel.getMonthEnd(),
            storeSelection.getItems());
        break;
      default:
        break;
    }
    // Both requests stay null only when the selected index is outside 0 to 2, and then nothing is
    // sent.
    if (flowRequest != null) {
      presenter.getCustomFlowByDay(flowRequest);
    }
    if (ageAndSexRequest != null) {
      presenter.getStorePersonAgeAndSex(ageAndSexRequest);
    }
  }

  @Override
  public void showAgeSexList(List<StorePersonAgeAndSexBean> data) {
    JSONObject json = new JSONObject();//创建JSONObject对象
    JSONArray jsonArrayAge = new JSONArray();
    JSONArray jsonArrayMale = new JSONArray();//创建JSONArray数组，分别用来放男，女数据和年龄
    JSONArray jsonArrayFemale = new JSONArray();
    // count is recomputed on each pass as female plus male, so it holds the grand total after the
    // loop. If the list is empty it stays 0, and setPercentText then writes "0".
    int count = 0;
    int countMale = 0;
    int countFemale = 0;
    for (StorePersonAgeAndSexBean item : data) {
      jsonArrayMale.put(item.getMalePertime());
      jsonArrayFemale.put(item.getFemalePertime());
      jsonArrayAge.put(item.getAgeDesc());
      countMale = countMale + item.getMalePertime();
      countFemale = countFemale + item.getFemalePertime();
      count = countFemale + countMale;

    }
    try {
      json.put("ageGroup", jsonArrayAge);
      json.put("femaleValue", jsonArrayFemale);
      json.put("maleValue", jsonArrayMale);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // Both percentages share the same total. Example: 6 male and 4 female give "60%" and "40%".
    setPercentText(count, countMale, mTvMalePercent);
    setPercentText(count, countFemale, mTvFemalePercent);

    webInterface.setAgeAndSexTotalJson(json.toString());
    mWebSex.loadUrl("file:///android_asset/echarts/MaleAndFemaleRatio.html");
    mWebSex.loadUrl("javascript:setEcharts()");
  }

  @Override
  public void showPersonList(List<StorePersonBean> data) {
    if (data == null || data.isEmpty()) {
      // INVISIBLE keeps the chart's space in the layout while the no-data text is shown.
      mWebFlow.setVisibility(View.INVISIBLE);
      mTvWebNoData.setVisibility(View.VISIBLE);
    } else {
      mWebFlow.setVisibility(View.VISIBLE);
      mTvWebNoData.setVisibility(View.GONE);
      showStoreFlow(data);
    }
  }

  @Override
  protected boolean hasToolbar() {
    return true;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_statistics);
    unbinder = ButterKnife.bind(this);
    // The activity registers for date and store events before any of them can be handled here.
    // onDestroy unregisters.
    EventBus.getDefault().register(this);
    initDate();
    initViews();
  } // onCreate

  @Override
  protected void onDestroy() {
    // Both WebViews are released before the base onDestroy runs, while the views are still
    // attached to the activity.
    WebViewBinder.release(mWebFlow);
    WebViewBinder.release(mWebSex);
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // While enabled is set, the store drawer is set up and both statistics are loaded. Clearing
    // the flag afterwards means later resumes only refresh the date label.
    if (enabled) {
      initStoreDrawer();
      initPresenterData();
      enabled = false;
    }
    SelectDateUtils.showDate(mTvDate, dateModel, this);
  }

  @OnClick({R.id.calendar, R.id.tv_depart}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.calendar:
        openCalendar();
        break;
      case R.id.tv_depart:
        if (AppHelper.isModeOne()) openDrawer(); // only mode one can click department name
        break;
      default:
        break;
    }
  }

  /**
   * Open drawer
   */
  public void openDrawer() {
    // 使用左滑出
    if (!mDrawerLayout.isDrawerOpen(Gravity.START)) {
      // The drawer is opened only when it is not already open at the start edge.
      mDrawerLayout.openDrawer(Gravity.START);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onDateChangeEvent(DateChangeEvent // 点击日历选择日期
                                                                         event) {
    Logger.debug("StatisticsActivity",
        "onDateChangeEvent " + event.getFromView());
    // Only calendar results opened with FROM_VIEW 1 are applied. After that, both requests are
    // rebuilt from the updated dateModel.
    if (event.getFromView() == 1) {
      SelectDateUtils.applySelection(event.getDateType(), event, dateModel);
      loadStatistics();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onStoreChangeEvent(ResultHolder holder) {
    Logger.debug("StatisticsActivity", "onStoreChangeEvent");
    // The department label takes the holder's message, and then both statistics reload for the new
    // selection.
    if (holder.getTag().equals("StatisticsActivity")) {
      mTvDepart.setText(holder.getMessage());
      loadStatistics();
    }
  }


}
