/*
 * Ranks stores in a list by one of three measures, and each measure has its own tab. Each tab maps
 * to a presenter call and a rank type. The range comes from dateModel, which is today at first and
 * changes on calendar events tagged FROM_VIEW 3. Tab switches restyle the tab views, update the
 * title and reload. The first onResume sets up the recycler and loads. Presenter replies are
 * mapped to RankItem lists and passed to setListData.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.StoreRankAdapter;
import cn.lansatec.smartbusiness.callback.home.StoreRankView;
import cn.lansatec.smartbusiness.constant.DateFormats;
import cn.lansatec.smartbusiness.event.DateChangeEvent;
import cn.lansatec.smartbusiness.model.local.RankItem;
import cn.lansatec.smartbusiness.model.local.SelectDateModel;
import cn.lansatec.smartbusiness.model.net.response.application.StoreRankVipBean;
import cn.lansatec.smartbusiness.model.net.response.home.StoreBean;
import cn.lansatec.smartbusiness.presenter.home.StoreRankPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseNoLoadMoreListActivity;
import cn.lansatec.smartbusiness.ui.home.CalendarActivity;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.TabLayoutUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreRankActivity
    extends BaseNoLoadMoreListActivity<StoreRankView, StoreRankPresenter, RankItem>
    implements StoreRankView {


  @BindView(R.id.tv_count_title) TextView mTvCountTitle;
  @BindView(R.id.tab_layout) TabLayout mTabLayout;
  /**
   * currentTab is the selected tab and lastTab is the one styled as selected. updateTabs uses the
   * two to restyle only what changed.
   */
  int currentTab = 0;
  int lastTab = 0;
  private SelectDateModel dateModel = new SelectDateModel();
  @BindView(R.id.tv_date) TextView mTvDate;

  @OnClick(R.id.action_filter) public void onViewClicked() {
    // The calendar is opened through initEmptyView.
    initEmptyView();
  }

  // Update title when tab switched
  private void updateTitle() {
    mTvCountTitle.setText(getTabTitle(currentTab));
  }

  // Update indicator when tab switched
  private void updateTabs() {
    // The tab at currentTab gets the selected style and a visible indicator, and the tab at
    // lastTab is reverted. Every tab has a custom view from addTabs, so getCustomView is not null
    // here.
    if (currentTab != lastTab) {
      TextView tv = (TextView) mTabLayout.getTabAt(currentTab)
          .getCustomView()
          .findViewById(R.id.text_tab);
      tv.setTextAppearance(this, R.style.TableLayoutText);
      mTabLayout.getTabAt(currentTab)
          .getCustomView()
          .findViewById(R.id.view_indicator)
          .setVisibility(View.VISIBLE);

      tv = (TextView) mTabLayout.getTabAt(lastTab)
          .getCustomView()
          .findViewById(R.id.text_tab);
      tv.setTextAppearance(this, R.style.TableLayoutText2);
      mTabLayout.getTabAt(lastTab)
          .getCustomView()
          .findViewById(R.id.view_indicator)
          .setVisibility(View.GONE);
    }
    updateTitle();
    // lastTab is set after the restyle so the next switch reverts the right tab.
    lastTab = currentTab;
  }

  private void loadData() {
    // Index 0 ranks a single day, 1 a week and 2 a month. Any other index sends no request.
    switch (dateModel.getSelectedIndex()) {
      case 0:
        requestRank(dateModel.getDate(), dateModel.getDate());
        break;
      case 1:
        requestRank(dateModel.getWeekStart(), dateModel.getWeekEnd());
        break;
      case 2:
        requestRank(dateModel.getMonthStart(), dateModel.getMonthEnd());
        break;
      default:
        break;
    }
  }

  /**
   * When the base class calls this hook, setListData is given null.
   */
  @Override public void onStart2() {
    setListData(null);
  }

  private void requestRank(int start, int end) {
    // Each tab calls a different presenter method. All three get the same range, the tab's rank
    // type and a trailing 0.
    switch (currentTab) {
      case 0:
        presenter.loadStoreFlowRank(start, end, getRankType(currentTab), 0);
        break;
      case 1:
        presenter.loadStoreRankReceive(start, end, getRankType(currentTab), 0);
        break;
      case 2:
        presenter.loadStoreRankRegister(start, end, getRankType(currentTab), 0);
        break;
      default:
        break;
    }
  }

  /**
   * Maps a tab index to the rank type sent to the presenter. For example, tab 1 sends 5, and an
   * unknown tab falls back to the same value as tab 0.
   */
  private int getRankType(int tab) {
    int rankType;
    switch (tab) {
      case 0:
        rankType = 2;
        break;
      case 1:
        rankType = 5;
        break;
      case 2:
        rankType = 3;
        break;
      default:
        rankType = 2;
    }
    return rankType;
  }

  private String getTabTitle(int tab) {
    String title;
    switch (tab) {
      case 1:
        title = getString(R.string.vip_receive_count);
        break;
      case 2:
        title = getString(R.string.vip_register_count);
        break;
      case 0:
      // Tab 0 and any unknown index share the arrive-store title.
      default:
        title = getString(R.string.arrive_store_count);
        break;
    }
    return title;
  }

  private void initEmptyView() {
    Intent intent = new Intent(this, CalendarActivity.class);
    // FROM_VIEW 3 ties the calendar result back to onDateChangeEvent on this screen.
    intent.putExtra("FROM_VIEW", 3);
    startActivity(intent);
  }

  private void initRefresh() {
    Calendar cal = Calendar.getInstance();
    // Sets today as the date and selects mode 2. The compactFormat output must be all digits, or
    // parseInt throws.
    dateModel.setDate(Integer.parseInt(DateFormats.compactFormat.format(cal.getTime())));
    dateModel.setMode(2);
  }

  private void addTabs() {
    // Only the first tab is created in the selected style. This matches the initial value of 0 for
    // currentTab and lastTab.
    mTabLayout.addTab(
        mTabLayout.newTab().setCustomView(createTabView(R.string.passenger_hot_store, 0, true)));
    mTabLayout.addTab(
        mTabLayout.newTab().setCustomView(createTabView(R.string.store_vip_received, 0, false)));
    mTabLayout.addTab(
        mTabLayout.newTab().setCustomView(createTabView(R.string.store_vip_register, 0, false)));
    // setIndicator is posted, so it runs on a later pass of the UI thread after onCreate has added
    // the tabs.
    mTabLayout.post(new Runnable() {
      @Override public void run() {
        TabLayoutUtil.setIndicator(mTabLayout, 12, 12);
      }
    });
  }

  private void setTabListener() {
    mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
        // The selected position drives the restyle, the title and a fresh request for the current
        // range.
        currentTab = tab.getPosition();
        updateTabs();
        loadData();
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_store_rank);
    unbinder = ButterKnife.bind(this);
    EventBus.getDefault().register(this);
    initAll();
  } // onCreate

  @Override protected boolean hasToolbar() {
    return true;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The activity unregisters from EventBus after the base teardown, which matches the register
    // call in onCreate.
    EventBus.getDefault().unregister(this);
  }

  @Override protected void onResume() {
    super.onResume();
    // The recycler setup, the first load and the date label run only while enabled is set, so
    // later resumes keep the current list.
    if (enabled) {
      enabled = false;
      initRecyclerView();
      loadData();
      SelectDateUtils.showDate(mTvDate, dateModel, this);
    }
  }

  private void initAll() {
    initToolbar6();
    addTabs();
    // The listener is added after the tabs, so adding them does not trigger loadData before the
    // date is set in initRefresh.
    setTabListener();
    updateTitle();
    initRefresh();
  }

  private void initToolbar6() {
    setLeftImageRes(R.drawable.ico_back);
    setTitle(getString(R.string.store_rank));
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onDateChangeEvent(DateChangeEvent // 点击日历选择日期
                                                                             event) {
    Logger.debug("StoreRankActivity",
        "onDateChangeEvent " + event.getFromView());
    if (event.getFromView() == 3) {
      // The date label is refreshed here as well, because onResume shows it only the first time.
      SelectDateUtils.applySelection(event.getDateType(), event, dateModel);
      SelectDateUtils.showDate(mTvDate, dateModel, this);
      loadData();
    }
  }

  @Override public void initToolbar() {
    // Only loadData runs here, for the current range and tab.
    loadData();
  }

  @Override public void createAdapter() {
    adapter = new StoreRankAdapter(R.layout.item_store_rank, null, this);
  }

  private View createTabView(int text, int img, boolean select) {
    View v = LayoutInflater.from(this).inflate(R.layout.view_tab, null);
    TextView tvTab = v.findViewById(R.id.text_tab);
    tvTab.setText(text);
    ((ImageView) v.findViewById(R.id.img_tab)).setImageResource(img);
    View indicator = v.findViewById(R.id.view_indicator);
    if (select) {
      tvTab.setTextAppearance(this, R.style.TableLayoutText);
      indicator.setVisibility(View.VISIBLE);
    } else {
      tvTab.setTextAppearance(this, R.style.TableLayoutText2);
      indicator.setVisibility(View.GONE);
    }
    return v;
  }

  @Override public void onItemClick2(BaseQuickAdapter adapter, View view, int postion) {

  }

  @Override public StoreRankPresenter createPresenter() {
    return new StoreRankPresenter();
  }

  /**
   * Each store's name and analysis count becomes a RankItem in the same order. itemSize is not
   * used.
   */
  @Override public void showStoreList(List<StoreBean.DataBean> data, int itemSize) {
    List<RankItem> list = new ArrayList<>();
    for (StoreBean.DataBean dataBean : data) {
      list.add(new RankItem(dataBean.getName(), dataBean.getAnalyCount()));
    }
    setListData(list);
  }

  @Override public void showStoreRankVip(StoreRankVipBean data, int itemSize, int currentIndex) {
    List<RankItem> list = new ArrayList<>();
    // A null reply gives an empty list, which still replaces whatever the previous tab showed.
    if (data != null) {
      List<StoreRankVipBean.DataBean> dataBeans = data.getData();
      for (StoreRankVipBean.DataBean dataBean : dataBeans) {
        list.add(new RankItem(dataBean.getStoreName(), dataBean.getNum()));
      }
    }
    setListData(list);
  }
}
