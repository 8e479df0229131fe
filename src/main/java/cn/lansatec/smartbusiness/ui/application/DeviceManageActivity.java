/*
 * Shows a device-management screen with three tabs (device list, online, offline), each backed by
 * a DeviceStatusFragment created with index 0, 1 or 2, and a header text naming the current node
 * or organization. onCreate binds views, registers with EventBus, and then calls initStore. In
 * mode two, initStore uses a single fixed node id and locks the store drawer closed. Otherwise it
 * uses the selected store ids and attaches a drawer store picker that shares the ResultHolder. Tab
 * selection restyles the custom tab views through tabPosition and lastTabPosition. ResultHolder
 * events tagged "DeviceManageActivity" replace the header text.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.MainPagerAdapter;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.event.ResultHolder;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;
import cn.lansatec.smartbusiness.ui.base.BaseFragment;
import cn.lansatec.smartbusiness.ui.home.StoreListController;
import cn.lansatec.smartbusiness.ui.home.StoreRepository;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.TabLayoutUtil;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceManageActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout         mTabLayout;
    @BindView(R.id.device_view_pager)
    ViewPager         mDeviceViewPager;
    @BindView(R.id.tv_depart)
    TextView          mTvDepart;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.recycle_dialog)
    RecyclerView mStoreRecycler;
    @BindView(R.id.ed_org_name)
    EditText     mEdOrgName;
    @BindView(R.id.img_org_delete)
    ImageView    mImgOrgDelete;

    /**
     * Index of the selected tab and of the tab that currently carries the selected style; both
     * start at 0 because tab 0 is created already selected.
     */
    int tabPosition = 0;
    int lastTabPosition = 0;

    /**
     * Its tag "DeviceManageActivity" is the same string that onStoreChangeEvent checks, and it is
     * shared with StoreListController and exposed through getResultHolder.
     */
    private ResultHolder presenter = new ResultHolder(false, "DeviceManageActivity");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_manager);
        // Views must be bound before initStore and initViews run, since both use the bound fields.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        initStore();
        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops store-change events from reaching this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    public ResultHolder getResultHolder() {
        return presenter;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @OnClick(R.id.tv_depart)
    public void onViewClicked() {
        // Opens the store drawer only in mode one, because in mode two initStore locks the drawer
        // closed.
        if (AppHelper.isModeOne()) {
            openDrawer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clears the inherited enabled flag without reloading anything on this screen.
        if (enabled) {
            enabled = false;
        }
    }

    private void initStore() {

        // Mode two limits the items to AppConstants.nodeId alone and keeps the drawer from being
        // opened.
        if (AppHelper.isModeTwo()) {
            List<String> storeIds = new ArrayList<>();
            storeIds.add(AppConstants.nodeId);
            presenter.setItems(storeIds);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            presenter.setItems(StoreRepository.getInstance().getSelectedStoreIds());
            presenter.setTitle(AppConstants.organizationId);
            presenter.setMessage(AppConstants.organizationName);
            // The controller is not kept in a field; it receives the drawer, list, search field
            // and presenter it works with.
            new StoreListController(this, mStoreRecycler, mEdOrgName, presenter,
                mDrawerLayout, mImgOrgDelete);
        }
    }


    private void initToolbar2() {
        setLeftImageRes(R.drawable.back_white);
        setTitle(getString(R.string.str_device_manage));
    }

    public void openDrawer() {
        // The check leaves an already open drawer as it is.
        if (!mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }

    private void initViews() {

        initToolbar2();
        initViewPager();
        initTabs();
        initTabListener();
        initDepartText();
    }

    private void initDepartText() {
        // Mode two shows the node name, and every other mode shows the organization name.
        mTvDepart.setText(AppHelper.isModeTwo() ? AppConstants.nodeName : AppConstants.organizationName);
        if (AppHelper.isModeOne()) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.down_arr_write);
            int dp14 = AppHelper.dpToPx(this, 14.0F);
            // The drawable sits 4 px right of the text and is dp14 square; for example, if dp14 is
            // 42 px the bounds are (4, 0, 46, 42). setCompoundDrawables uses these bounds rather
            // than the intrinsic size.
            drawable.setBounds(4, 0, dp14 + 4, dp14);
            mTvDepart.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void initTabs() {

        // getTabAt(0..2) relies on setupWithViewPager having already created three tabs, so
        // initViewPager must run before initTabs. Tab 0 gets the selected style to match
        // lastTabPosition 0. Resource id 0 leaves the tab icon empty.
        mTabLayout.getTabAt(0).setCustomView(createTabView(R.string.device_list, 0, true));
        mTabLayout.getTabAt(1).setCustomView(createTabView(R.string.device_online, 0, false));
        mTabLayout.getTabAt(2).setCustomView(createTabView(R.string.device_offline, 0, false));

        // Posted so the indicator is adjusted after the tab layout has been laid out.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtil.setIndicator(mTabLayout, 12, 12);
            }
        });
    }


    private void initViewPager() {

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());

        // The title order must match the fragment order below, because tab i shows title i over
        // fragment i.
        pagerAdapter.setTitles(getString(R.string.device_list), getString(R.string.device_online), getString(R.string.device_offline));

        List<BaseFragment> list = new ArrayList<>();
        list.add(DeviceStatusFragment.newInstance(0));
        list.add(DeviceStatusFragment.newInstance(1));
        list.add(DeviceStatusFragment.newInstance(2));

        pagerAdapter.setFragments(list);
        mDeviceViewPager.setAdapter(pagerAdapter);
        // This creates one tab per adapter page, and initTabs then replaces those tabs' views.
        mTabLayout.setupWithViewPager(mDeviceViewPager);

    }


    private void initTabListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only selection is handled, because updateTabStyle restyles the previously
                // selected tab through lastTabPosition.
                tabPosition = tab.getPosition();
                updateTabStyle();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private View createTabView(int titleId, int resId, boolean isCur) {
        // Inflated with no parent, because the tab layout attaches the view when it is set as a
        // custom view.
        View tabView = LayoutInflater.from(this).inflate(R.layout.item_device_tab, null);

        TextView tvTitle = tabView.findViewById(R.id.tab_title);
        tvTitle.setText(titleId);

        ImageView imageView = tabView.findViewById(R.id.tabimg);
        imageView.setImageResource(resId);

        View view = tabView.findViewById(R.id.view1);
        // The selected style shows the view1 marker, and the unselected style removes it with GONE
        // so it takes no space.
        if (isCur) {
            tvTitle.setTextAppearance(this, R.style.CWTabLayoutTextSelect);
            view.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setTextAppearance(this, R.style.CWTabLayoutTextUnSelect);
            view.setVisibility(View.GONE);
        }

        return tabView;
    }

    private void updateTabStyle() {

        // Nothing changes when the position is the same. For example, moving from tab 0 to tab 2
        // gives tab 2 the selected style, gives tab 0 the unselected style, and sets
        // lastTabPosition to 2.
        if (tabPosition != lastTabPosition) {
            ((TextView) mTabLayout.getTabAt(tabPosition).getCustomView().findViewById(R.id.tab_title)).setTextAppearance(this, R.style.CWTabLayoutTextSelect);
            mTabLayout.getTabAt(tabPosition).getCustomView().findViewById(R.id.view1).setVisibility(View.VISIBLE);

            ((TextView) mTabLayout.getTabAt(lastTabPosition).getCustomView().findViewById(R.id.tab_title)).setTextAppearance(this, R.style.CWTabLayoutTextUnSelect);
            mTabLayout.getTabAt(lastTabPosition).getCustomView().findViewById(R.id.view1).setVisibility(View.GONE);

        }

        lastTabPosition = tabPosition;

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreChangeEvent(ResultHolder result) {
        Logger.debug("DeviceManageActivity", "onStoreChangeEvent");
        // Events whose tag is not this screen's are ignored, so the header changes only for this
        // activity's own store changes.
        if (result.getTag().equals("DeviceManageActivity")) {
            mTvDepart.setText(result.getMessage());
        }
    }


}
