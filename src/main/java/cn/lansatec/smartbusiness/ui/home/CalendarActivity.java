/*
 * Hosts day, week and month calendar pages in a ViewPager linked to a TabLayout whose tabs use
 * custom title views. onCreate binds the views, then setupPager builds the three fragments and the
 * adapter, links the tabs and styles them. Selecting a tab moves the highlighted style from the
 * previous tab to the new one. The FROM_VIEW extra is kept so the fragments can read it back
 * through getFromView when they post their date event.
 */
package cn.lansatec.smartbusiness.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.MainPagerAdapter;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;
import cn.lansatec.smartbusiness.ui.base.BaseFragment;
import cn.lansatec.smartbusiness.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class CalendarActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tabCalendar)
    TabLayout         mCalendarTab;
    @BindView(R.id.vpCalendar)
    ViewPager         mCalenderPager;

    /**
     * Order must match the adapter titles and the tab indices 0, 1, 2.
     */
    private List<BaseFragment> fragments       = new ArrayList<>();
    /**
     * Both start at 0, matching tab 0 being created checked.
     */
    private int                lastPosition;
    private int                currentPosition;
    private int                fromView;

    /**
     * Checked gives line_color, 16sp and a visible underline; unchecked gives normal_tab_color,
     * 14sp and an invisible underline that still takes its space.
     */
    private View createTabView(int titleId, boolean checked) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_two_title_tab, null);
        TextView tvTabTitle = view.findViewById(R.id.tv_title);
        View selectedLine = view.findViewById(R.id.selected_line);
        if (checked) {
            tvTabTitle.setTextColor(ContextCompat.getColor(this, R.color.line_color));
            tvTabTitle.setTextSize(16);
            selectedLine.setVisibility(View.VISIBLE);
        } else {
            tvTabTitle.setTextColor(ContextCompat.getColor(this, R.color.normal_tab_color));
            tvTabTitle.setTextSize(14);
            selectedLine.setVisibility(View.INVISIBLE);
        }
        tvTabTitle.setText(titleId);
        return view;
    }

    private void setupTabs() {
        // Must run after setupWithViewPager, which creates the tabs from the adapter; getTabAt(2)
        // needs three pages.
        mCalendarTab.getTabAt(0).setCustomView(createTabView(R.string.day, true));
        mCalendarTab.getTabAt(1).setCustomView(createTabView(R.string.week, false));
        mCalendarTab.getTabAt(2).setCustomView(createTabView(R.string.month, false));
        // Posted so the padding is applied after the tab layout has been laid out.
        mCalendarTab.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtil.setTabPadding(mCalendarTab, 12, 12);
            }
        });
        mCalendarTab.addOnTabSelectedListener(this);
    }

    private void setupPager() {
        this.setTitle(getString(R.string.calendar));
        setLeftImageRes(R.drawable.ic_arrow_back);
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent.
        fromView = intent.getIntExtra("FROM_VIEW", 0);
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        adapter.setTitles(getString(R.string.day), getString(R.string.week), getString(R.string.month));
        fragments.add(new CalendarDayFragment());
        fragments.add(new CalendarWeekFragment());
        fragments.add(new CalendarMonthFragment());
        adapter.setFragments(fragments);
        mCalenderPager.setAdapter(adapter);
        // The tabs exist only after this call, so setupTabs has to come later.
        mCalendarTab.setupWithViewPager(mCalenderPager);
        setupTabs();
    }

    private void updateTabStyle() {
        // A repeat position changes nothing. For example, moving from tab 0 to tab 2 highlights
        // tab 2, resets tab 0, and then lastPosition becomes 2.
        if (currentPosition != lastPosition) {
            TextView currentTabTitle = (TextView) mCalendarTab.getTabAt(currentPosition).getCustomView()
                    .findViewById(R.id.tv_title);
            View currentLine = mCalendarTab.getTabAt(currentPosition).getCustomView()
                    .findViewById(R.id.selected_line);
            TextView lastTabTitle = (TextView) mCalendarTab.getTabAt(lastPosition).getCustomView().findViewById(R.id
                    .tv_title);
            View lastLine = mCalendarTab.getTabAt(lastPosition).getCustomView().findViewById(R.id.selected_line);

            currentTabTitle.setTextColor(ContextCompat.getColor(this, R.color.line_color));
            currentTabTitle.setTextSize(16);
            currentLine.setVisibility(View.VISIBLE);

            lastTabTitle.setTextColor(ContextCompat.getColor(this, R.color.normal_tab_color));
            lastTabTitle.setTextSize(14);
            lastLine.setVisibility(View.INVISIBLE);
        }
        lastPosition = currentPosition;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_calendar);
        // The layout must be set before ButterKnife looks up the views.
        unbinder = ButterKnife.bind(this);
        setupPager();
    }

    public int getFromView() {
        return fromView;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    /**
     * Only selection is handled, because updateTabStyle restyles both the old tab and the new one.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        currentPosition = tab.getPosition();
        updateTabStyle();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
