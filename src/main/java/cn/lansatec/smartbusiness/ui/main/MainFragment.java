/*
 * Hosts the main screen's tab pages under a BottomBar. onViewCreated reads PREF_LOGIN_CONFIG
 * (default 4): above 3 gives four pages with Home first, otherwise Push, Application and My. It
 * either creates the pages or, when a PushFragment child already exists, reuses the existing
 * children. MainPresenter builds the bar and reports back through onTabsCreated, which records the
 * tab count in the static tabSize, and showSummary, which swaps the visible page. EventBus
 * subscribers, registered for the view's lifetime, switch to the push tab, set the Application
 * badge and send the user to login.
 */
package cn.lansatec.smartbusiness.ui.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.callback.statistics.StatisticsView;
import cn.lansatec.smartbusiness.event.IdHolder;
import cn.lansatec.smartbusiness.event.IntBox;
import cn.lansatec.smartbusiness.event.LimitHolder;
import cn.lansatec.smartbusiness.event.OpenPushListEvent;
import cn.lansatec.smartbusiness.model.net.response.application.NewsStaticsResponseInfo;
import cn.lansatec.smartbusiness.presenter.main.MainPresenter;
import cn.lansatec.smartbusiness.thirdview.bottomnavigation.BottomBar;
import cn.lansatec.smartbusiness.ui.application.ApplicationFragment;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;
import cn.lansatec.smartbusiness.ui.base.BaseFragment;
import cn.lansatec.smartbusiness.ui.base.BaseMvpFragment;
import cn.lansatec.smartbusiness.ui.home.HomeFragment;
import cn.lansatec.smartbusiness.ui.my.MyFragment;
import cn.lansatec.smartbusiness.ui.push.PushFragment;
import cn.lansatec.smartbusiness.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen's tabs over a bottom bar: Home, Push, Application and My, or without Home when
 * the login granted three resources (PREF_LOGIN_CONFIG).
 */
public class MainFragment extends BaseMvpFragment<StatisticsView, MainPresenter> implements StatisticsView {

    /** Number of bottom tabs; the push lists read it to find their tab. */
    public static int tabSize;

    /**
     * Indexed by bottom-bar position, so its order must match the tab order the presenter builds
     * for the same count.
     */
    private BaseFragment[] fragments;
    private BottomBar bottomBar;
    /**
     * Position of the visible page, starting at 0 because that page is loaded as the initially
     * shown one.
     */
    private int current;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        bottomBar = view.findViewById(R.id.bottomBar);
        // Registered with the view and unregistered in onDestroyView. Re-registering an already
        // registered subscriber makes EventBus throw, so the two must stay paired.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For example, a stored 3 gives Push, Application and My, which puts Push at index 0.
        int count = PreferenceUtil.getInt(getContext(), "PREF_LOGIN_CONFIG", 4);
        // A PushFragment child exists only when the fragments were restored, so its presence
        // decides between reusing the existing children and creating new ones.
        PushFragment push = findChildFragment(PushFragment.class);
        if (push == null) {
            fragments = count > 3
                    ? new BaseFragment[]{HomeFragment.newInstance(), PushFragment.newInstance(), ApplicationFragment.newInstance(), MyFragment.newInstance()}
                    : new BaseFragment[]{PushFragment.newInstance(), ApplicationFragment.newInstance(), MyFragment.newInstance()};
            // Adds all pages to the container, showing index 0 and hiding the rest.
            loadMultipleRootFragment(R.id.fl_tab_container, 0, fragments);
        } else {
            fragments = count > 3
                    ? new BaseFragment[]{findChildFragment(HomeFragment.class), push, findChildFragment(ApplicationFragment.class), findChildFragment(MyFragment.class)}
                    : new BaseFragment[]{push, findChildFragment(ApplicationFragment.class), findChildFragment(MyFragment.class)};
        }
        // Runs after fragments is filled, so tab callbacks that reach showSummary find the pages.
        presenter.setupBottomBar(getActivity(), bottomBar, count);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    /**
     * Opens a page over the whole main screen.
     */
    public void showCardIfEnabled(BaseFragment fragment) {
        start(fragment);
    }

    @Override
    public void onTabsCreated(int count) {
        tabSize = count;
    }

    /** A bottom tab was selected: its page is shown and the pages on it are told. */
    @Override
    public void showSummary(int tabId, int position) {
        // Shows the page at position and hides the one at current, then records the new position.
        showHideFragment(fragments[position], fragments[current]);
        current = position;
        // Broadcasts the new tab position to any subscribed page.
        EventBus.getDefault().post(new LimitHolder(position));
    }

    @Override
    public void showTotal(int tabId) {
    }

    @Override
    public void showPageCount(int pageCount) {
    }

    @Override
    public void showCountByName(String name, int count) {
    }

    @Override
    public void showNewsStatics(NewsStaticsResponseInfo data) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenPushListEvent(OpenPushListEvent event) {
        // The push tab follows Home when there are four tabs, so it is index 1, otherwise 0. This
        // relies on tabSize having been set by onTabsCreated.
        bottomBar.setCurrentItem(tabSize > 3 ? 1 : 0);
    }

    /** Unread news count, shown on the Application tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsCountEvent(IntBox event) {
        // The Application tab is index 2 with Home present and 1 without; a count of 0 hides the
        // badge.
        bottomBar.getItem(tabSize > 3 ? 2 : 1).setUnreadCount(event.getValue());
    }

    /** The fetched user no longer matches the cached one: log in again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChangedEvent(IdHolder event) {
        // The activity is cast to BaseActivity, which the presenter needs to start the login flow.
        presenter.goToLogin((BaseActivity) getActivity());
    }
}
