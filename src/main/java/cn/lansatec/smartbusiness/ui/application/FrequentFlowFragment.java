/*
 * Shows frequent-visitor figures (arrivals, increase, total) for the date range and stores chosen
 * in the host CustomerGroupStatisticsActivity. The date model and store ids are read from that
 * activity. refreshData turns the selected index into a request, and the presenter answers through
 * showFrequentStatistics. Data loads once in onLazyInitView, again each later time the fragment
 * becomes visible, and on store-change events tagged "StatisticsActivity" while it is visible.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.callback.home.FrequentStatisticsView;
import cn.lansatec.smartbusiness.event.ResultHolder;
import cn.lansatec.smartbusiness.model.local.SelectDateModel;
import cn.lansatec.smartbusiness.model.net.request.home.FormFlowRequestBean;
import cn.lansatec.smartbusiness.model.net.response.application.FrequentStatisticsResponseBean;
import cn.lansatec.smartbusiness.presenter.home.FrequentFlowPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseMvpFragment;
import cn.lansatec.smartbusiness.util.Logger;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ConstantConditions")
// 常客统计
public class FrequentFlowFragment extends BaseMvpFragment<FrequentStatisticsView, FrequentFlowPresenter>
        implements FrequentStatisticsView {
    @BindView(R.id.tv_frequent_arrive)
    TextView mTvFrequentArrive;
    @BindView(R.id.tv_frequent_increase)
    TextView mTvFrequentIncrease;
    @BindView(R.id.tv_frequent_total)
    TextView mTvFrequentTotal;

    /**
     * True between onSupportVisible and onSupportInvisible; store-change events only reload while
     * it is set.
     */
    private boolean isResumed = false;

    public static FrequentFlowFragment newInstance() {
        Bundle args = new Bundle();
        FrequentFlowFragment fragment = new FrequentFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onAttach casts the host to CustomerGroupStatisticsActivity, so any other host throws
     * ClassCastException. The reference must still resolve whenever refreshData or onCreateView
     * runs.
     */
    private WeakReference<CustomerGroupStatisticsActivity> statisticsActivityRef;
    /**
     * Assigned in onCreateView, so refreshData must not run before the view is created.
     */
    private SelectDateModel selectDateModel;

    private void initData() {
        refreshData();
    }

    private void supportEnabled() {
        // Sets the inherited enableBack as a one-shot flag that lets onSupportVisible skip the
        // first visibility.
        enableBack = true;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isResumed = true;
        // the first time the data was already loaded by onLazyInitView
        if (enableBack) {
            enableBack = false;
            return;
        }
        refreshData();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isResumed = false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        statisticsActivityRef = new WeakReference<>((CustomerGroupStatisticsActivity) activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_frequent_flow, container, false);
        binder = ButterKnife.bind(this, v);
        // Needs onAttach to have run and the host to be alive, or get() returns null here.
        selectDateModel = statisticsActivityRef.get().getDateModel();
        EventBus.getDefault().register(this);
        supportEnabled();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreChangeEvent(ResultHolder event) {
        Logger.debug("FrequentFlowFragment", "onStoreChangeEvent");
        // Both the tag and visibility must match; a hidden fragment catches up on its next
        // onSupportVisible instead.
        if (event.getTag().equals("StatisticsActivity") && isResumed) {
            refreshData();
        }
    }

    @Override
    public FrequentFlowPresenter createPresenter() {
        return new FrequentFlowPresenter();
    }

    @SuppressWarnings("IfCanBeSwitch")
    private void refreshData() {
        // Every branch passes the same 3 with the host's current store ids. An index other than 0,
        // 1 or 2 sends no request and leaves the figures unchanged.
        int selectedIndex = selectDateModel.getSelectedIndex();
        if (selectedIndex == 0) {
            presenter.getFrequentStatistics(new FormFlowRequestBean(selectDateModel.getDate(), selectDateModel.getDate(), 3,
                    statisticsActivityRef.get().getStoreModel().getItems()));

        } else if (selectedIndex == 1) {
            presenter.getFrequentStatistics(new FormFlowRequestBean(selectDateModel.getWeekStart(), selectDateModel.getWeekEnd(), 3,
                    statisticsActivityRef.get().getStoreModel().getItems()));
        } else if (selectedIndex == 2) {
            presenter.getFrequentStatistics(new FormFlowRequestBean(selectDateModel.getMonthStart(), selectDateModel.getMonthEnd(), 3,
                    statisticsActivityRef.get().getStoreModel().getItems()));
        }
    }

    @Override
    public void showFrequentStatistics(FrequentStatisticsResponseBean responseBean) {
        // When the response has no data, all three figures show "0" rather than the previous
        // values.
        if (responseBean.getData() != null) {
            mTvFrequentArrive.setText(responseBean.getData().getArrival());
            mTvFrequentIncrease.setText(responseBean.getData().getIncrease());
            mTvFrequentTotal.setText(responseBean.getData().getTotal());
        } else {
            mTvFrequentArrive.setText("0");
            mTvFrequentIncrease.setText("0");
            mTvFrequentTotal.setText("0");
        }
    }
}
