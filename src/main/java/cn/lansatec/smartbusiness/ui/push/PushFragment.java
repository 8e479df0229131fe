/*
 * Hosts the push screen: a four-page pager (VIP push, push list, latent, filtered push) whose tab
 * headers carry unread badges, plus a header showing the organization or store name. onViewCreated
 * builds the pager, then the custom tab views, then the selection listener, and then resets the
 * tracked tab indices to match the highlighted first tab. Badge counts come from the host
 * MainActivity's notice helper, reached through activityRef. They are refreshed by CountHolder
 * events and, in mode two, by selecting a tab. EventBus registration and view binding last from
 * onCreateView to onDestroyView.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.MainPagerAdapter;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.event.CountHolder;
import cn.lansatec.smartbusiness.event.PushTypeEvent;
import cn.lansatec.smartbusiness.event.ResultHolder;
import cn.lansatec.smartbusiness.presenter.push.PushPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseFragment;
import cn.lansatec.smartbusiness.ui.base.BaseMvpFragment;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.TabLayoutUtil;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.callback.push.PushPlainView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushFragment extends BaseMvpFragment<PushPlainView, PushPresenter> implements PushPlainView {

  @BindView(R.id.tab_layout)
  TabLayout mTabLayout;
  //viewpager
  @BindView(R.id.viewPager)
  ViewPager mViewPager;
  @BindView(R.id.tv_depart)
  TextView mTvDepart;
  @BindView(R.id.img_menu)
  ImageView mImgMenu;

  /**
   * Badge views of tabs 0 to 3, taken from the custom tab views in setupTabViews;
   * refreshBadgeCount writes to them, and updateBadge skips any that are still null.
   */
  TextView tabLabel0, tabLabel1, tabLabel3,tabLabel2;
  public WeakReference<MainActivity> activityRef;

  /**
   * selectedTab is the newly chosen tab and lastTab the one currently styled as selected;
   * updateTabSelection compares them to move the highlight.
   */
  int selectedTab = 0;
  int lastTab = 0;

  /**
   * Maps a tab position to the notice type used by refreshBadgeCount and PushTypeEvent: 0 gives 2
   * (VIP), 1 gives 3 (push list), 2 gives 5 (latent) and 3 gives 4 (filter). The notice is cleared
   * before the badge is refreshed, so the badge shows the cleared state. A position outside 0 to 3
   * leaves type 0, which refreshBadgeCount ignores but which is still posted.
   */
  private void handleTabClick(int pos) {
    int type = 0;
    switch (pos) {
      case 0:
        type = 2;
        activityRef.get().getNoticeHelper().clearVipNotice();
        break;
      case 1:
        type = 3;
        activityRef.get().getNoticeHelper().clearPushListNotice();
        break;
      case 2:
        type = 5;
        activityRef.get().getNoticeHelper().clearLatentNotice();
        break;
      case 3:
        type = 4;
        activityRef.get().getNoticeHelper().clearFilterNotice();
        break;
    }
    refreshBadgeCount(type);
    //更新通知界面
    EventBus.getDefault().post(new PushTypeEvent(type));
  }

  private void resetTabState() {
    selectedTab = 0;
    lastTab = 0;
  }

  private void setupTabs() {
    // setupWithViewPager creates the tabs from these titles, so they must stay in the same order
    // as the fragment list below.
    MainPagerAdapter adapter = new MainPagerAdapter(getChildFragmentManager());
    adapter.setTitles(getString(R.string.vip_push), getString(R.string.text_push_list), getString(R.string.latent), getString(R.string.text_filter_push));
    // 初始化各fragment
    List<BaseFragment> fragments = new ArrayList<>();
    //VIP推送，推送列表，疑是陌生人，过滤的推送
    fragments.add(VipPushFragment.newInstance());
    fragments.add(PushListFragment.newInstance());
    fragments.add(LatentPushFragment.newInstance());
    fragments.add(PushInfoFragment.newInstance());

    adapter.setFragments(fragments);
    mViewPager.setAdapter(adapter);
    // 设置缓存界面数
    mViewPager.setOffscreenPageLimit(fragments.size());
    // 统一
    mTabLayout.setupWithViewPager(mViewPager);
  }

  /**
   * Must run after setupTabs, because getTabAt returns tabs only once setupWithViewPager has
   * created them. Only tab 0 is styled as selected here, which matches the pager's starting page
   * and the zeros set by resetTabState.
   */
  private void setupTabViews() {
    mTabLayout.getTabAt(0).setCustomView(createTabView(R.string.vip_push, R.drawable.bg_notice_n, true));
    mTabLayout.getTabAt(1).setCustomView(createTabView(R.string.text_push_list, R.drawable.bg_notice_n, false));
    mTabLayout.getTabAt(2).setCustomView(createTabView(R.string.latent, R.drawable.bg_notice_n, false));
    mTabLayout.getTabAt(3).setCustomView(createTabView(R.string.text_filter_push, R.drawable.bg_notice_n, false));

    tabLabel0 = (TextView) mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.item_notice_arrivals_include_z);
    tabLabel1 = (TextView) mTabLayout.getTabAt(1).getCustomView().findViewById(R.id.item_notice_arrivals_include_z);
    tabLabel2 = (TextView) mTabLayout.getTabAt(2).getCustomView().findViewById(R.id.item_notice_arrivals_include_z);
    tabLabel3 = (TextView) mTabLayout.getTabAt(3).getCustomView().findViewById(R.id.item_notice_arrivals_include_z);
    // Deferred with post, so the indicator call runs on a later pass of the main thread, after
    // these custom views are installed.
    mTabLayout.post(new Runnable() {
      @Override
      public void run() {
        TabLayoutUtil.setIndicator(mTabLayout, 0, 0);
      }
    });
  }


  private void setupTabListener() {
    mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        selectedTab = tab.getPosition();
        updateTabSelection();
        if (AppHelper.isModeTwo()) {
          handleTabClick(tab.getPosition());
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  private void updateHeader() {
    // Mode one shows the organization name and the drawer menu button; any other mode shows the
    // current store's node name and hides the menu.
    mTvDepart.setText(AppHelper.isModeOne() ? AppConstants.organizationName : AppConstants.nodeName);
    mImgMenu.setVisibility(AppHelper.isModeOne() ? View.VISIBLE : View.GONE);
  }


  private void initViews() {
    setupTabs();
    setupTabViews();
    setupTabListener();
    updateHeader();
  }

  public static PushFragment newInstance() {
    Bundle args = new Bundle();
    PushFragment fragment = new PushFragment();
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The cast throws ClassCastException unless the host is a MainActivity; the weak reference
    // does not keep the activity alive.
    activityRef = new WeakReference<>((MainActivity) activity);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_push, container, false);
    // Registered here and unregistered in onDestroyView, so the subscriber methods below run only
    // while the bound views exist.
    EventBus.getDefault().register(this);
    binder = ButterKnife.bind(this, rootView);
    return rootView;
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binder.unbind();
    EventBus.getDefault().unregister(this);
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPushNoticeEvent(CountHolder countHolder) {
    // The holder's value is used as a notice type, not a count; refreshBadgeCount reads the
    // current count from the notice helper.
    refreshBadgeCount(countHolder.getValue());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onStoreChangeEvent(ResultHolder resultHolder) {
    // Only a change for the currently selected store (AppConstants.nodeId) updates the header, and
    // the event's message becomes the header text.
    if ((resultHolder.getTag()).equals(AppConstants.nodeId)) {
      mTvDepart.setText(resultHolder.getMessage());
    }
  }

  private void updateTabSelection() {
    // Selecting the same tab again restyles nothing. Example: moving from tab 0 to tab 2
    // highlights tab 2's label and underline, dims tab 0's, and then records 2 as lastTab.
    if (selectedTab != lastTab) {
      TextView tv = (TextView) mTabLayout.getTabAt(selectedTab).getCustomView().findViewById(R.id.item_notice_arrivals_tv_name);
      tv.setTextAppearance(getActivity(), R.style.text_store_data_contact_style_selected);
      mTabLayout.getTabAt(selectedTab).getCustomView().findViewById(R.id.item_notice_arrivals_tv_underline).setVisibility(View.VISIBLE);
      tv = (TextView) mTabLayout.getTabAt(lastTab).getCustomView().findViewById(R.id.item_notice_arrivals_tv_name);
      tv.setTextAppearance(getActivity(), R.style.text_store_data_contact_style_normal);
      mTabLayout.getTabAt(lastTab).getCustomView().findViewById(R.id.item_notice_arrivals_tv_underline).setVisibility(View.GONE);
    }
    lastTab = selectedTab;
  }


  /**
   * Uses the same type numbers as handleTabClick; a type other than 2, 3, 4 or 5 changes no badge.
   */
  public void refreshBadgeCount(int type) {
    switch (type) {
      case 3:
        updateBadge(tabLabel1, activityRef.get().getNoticeHelper().isPushListNoticeShown(), activityRef.get().getNoticeHelper().getPushListNoticeCount());
        break;
      case 5:
        updateBadge(tabLabel2, activityRef.get().getNoticeHelper().isLatentNoticeShown(), activityRef.get().getNoticeHelper().getLatentNoticeCount());
        // falls through: the filter badge is refreshed as well
      case 4:
        updateBadge(tabLabel3, activityRef.get().getNoticeHelper().isFilterNoticeShown(), activityRef.get().getNoticeHelper().getFilterNoticeCount());
        break;
      case 2:
        updateBadge(tabLabel0, activityRef.get().getNoticeHelper().isVipNoticeShown(), activityRef.get().getNoticeHelper().getVipNoticeCount());
        break;
    }

  }

  @OnClick(R.id.img_menu)
  public void onViewClicked() {
    activityRef.get().openDrawer();
  }

  @OnClick(R.id.img_search)
  public void onSearchClicked() {
    startActivity(new Intent(getActivity(), VipSearchActivity.class));
  }


  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews();
    // initViews styles tab 0 as selected, so the indices are reset to 0 after it. Without this, a
    // view recreated after a tab switch would keep the fragment's stale lastTab.
    resetTabState();
    Logger.debug("PushFragment", "onViewCreated");
  }

  @Override
  public PushPresenter createPresenter() {
    return new PushPresenter();
  }

  private View createTabView(int id, int back_id, boolean isSelected) {
    // Inflated without a parent; TabLayout attaches the custom view itself through setCustomView.
    View tabView = LayoutInflater.from(activityRef.get()).inflate(R.layout.item_notice_arrivals, null);
    TextView tvName = tabView.findViewById(R.id.item_notice_arrivals_tv_name);
    tvName.setText(id);
    TextView badgeView = tabView.findViewById(R.id.item_notice_arrivals_include_z);
    badgeView.setBackgroundResource(back_id);
    //底部线
    View lineView = tabView.findViewById(R.id.item_notice_arrivals_tv_underline);
    if (isSelected) {
      tvName.setTextAppearance(getActivity(), R.style.text_store_data_contact_style_selected);
      lineView.setVisibility(View.VISIBLE);
    } else {
      tvName.setTextAppearance(getActivity(), R.style.text_store_data_contact_style_normal);
      lineView.setVisibility(View.GONE);
    }

    return tabView;
  }

  /**
   * Example: showAble with 7 shows "7" on bg_notice_n, while 150 shows "99+" on bg_notice_circle.
   * A null badge view, as before setupTabViews runs, is ignored.
   */
  private void updateBadge(TextView badgeView, boolean showAble, int badgeCount) {
    if (badgeView == null) {
      return;
    }
    if (showAble) {
      badgeView.setVisibility(View.VISIBLE);
      badgeView.setText(badgeCount > 99 ? "99+" : "" + badgeCount);
      badgeView.setBackgroundResource(badgeCount > 99 ? R.drawable.bg_notice_circle : R.drawable.bg_notice_n);
    } else {
      badgeView.setVisibility(View.GONE);
    }
  }
}
