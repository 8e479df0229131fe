/*
 * Shows a person-flow statistic, a total count plus a period-over-period ratio with a rise or fall
 * arrow, inside the statistics activity that hosts it. The date selection is read from the host
 * when the view is created. Requests go through the presenter on first lazy init, on each
 * visibility (unless enableBack is set), and on a ResultHolder event tagged "StatisticsActivity"
 * while visible. The presenter answers through showPersonFlow, which formats the count and the
 * ratio. EventBus registration lasts from onCreateView to onDestroyView.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.callback.application.PersonFlowView;
import cn.lansatec.smartbusiness.event.ResultHolder;
import cn.lansatec.smartbusiness.model.local.SelectDateModel;
import cn.lansatec.smartbusiness.model.net.request.home.PersonFlowRequestBean;
import cn.lansatec.smartbusiness.model.net.response.home.PersonFlowResponseBean;
import cn.lansatec.smartbusiness.presenter.application.PeopleFlowPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseMvpFragment;
import cn.lansatec.smartbusiness.util.Logger;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人员流动统计fragment
 */
public class PersonFlowFragment extends BaseMvpFragment<PersonFlowView, PeopleFlowPresenter> implements PersonFlowView {

    /**
     * Weak reference to the host, set in onAttach. The cast there means the fragment can only be
     * attached to a CustomerGroupStatisticsActivity; any other activity throws ClassCastException.
     */
    private WeakReference<CustomerGroupStatisticsActivity> statisticsActivityRef;

    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_ratio_title)
    TextView mTvRatioTitle;
    @BindView(R.id.img_ratio)
    ImageView mImgRatio;
    @BindView(R.id.tv_ratio)
    TextView mTvRatio;
    /**
     * Date selection taken from the host in onCreateView. Its selected index of 0, 1 or 2 means
     * day, week or month throughout this class.
     */
    private SelectDateModel selectDateModel;

    /**
     * True between onSupportVisible and onSupportInvisible. It gates event-driven reloads so that
     * a hidden fragment sends no request.
     */
    private boolean isResumed = false;

    private void requestOnDateSet() {
        if (selectDateModel == null) return;
        requestPersonFlow();
    }

    /**
     * The arguments bundle stays empty; every input comes from the host activity instead.
     */
    public static PersonFlowFragment newInstance() {
        Bundle args = new Bundle();
        PersonFlowFragment fragment = new PersonFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestPersonFlow() {
        // Needs selectDateModel set and the host still reachable through statisticsActivityRef; callers
        // check the model for null first.
        switch (selectDateModel.getSelectedIndex()) {
            // Day mode sends the single selected date as both the range start and the range end.
            // An index outside 0 to 2 matches no case and sends no request.
            case 0:
                // For index 0, getDateTypeLabel returns "day", so the request carries that label
                // together with the host's selected store items.
                presenter.getPeopleFlow(new PersonFlowRequestBean(selectDateModel.getDate(), selectDateModel.getDate(), statisticsActivityRef.get().getStoreModel().getItems(), getDateTypeLabel(selectDateModel.getSelectedIndex())));
                break;
            case 1:
                presenter.getPeopleFlow(new PersonFlowRequestBean(selectDateModel.getWeekStart(), selectDateModel.getWeekEnd(), statisticsActivityRef.get().getStoreModel().getItems(), getDateTypeLabel(selectDateModel.getSelectedIndex())));
                break;
            case 2:
                presenter.getPeopleFlow(new PersonFlowRequestBean(selectDateModel.getMonthStart(), selectDateModel.getMonthEnd(), statisticsActivityRef.get().getStoreModel().getItems(), getDateTypeLabel(selectDateModel.getSelectedIndex())));
                break;
        }
    }


    /**
     * 已有日期设置时请求数据
     *
     * @param savedInstanceState
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Runs once, when the view first loads. A request is sent only if onCreateView found a
        // date model on the host.
        super.onLazyInitView(savedInstanceState);
        requestOnDateSet();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Set before the early returns, so store events are still handled even when this
        // visibility's refresh is skipped.
        isResumed = true;
        // While enableBack is set, one visibility is consumed without refreshing the title or the
        // data, and the flag is cleared so the next visibility refreshes normally.
        if (enableBack) {
            enableBack = false;
            return;
        }
        if (selectDateModel == null) return;
        updateRatioTitle();
        requestPersonFlow();

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isResumed = false;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.statisticsActivityRef = new WeakReference<>((CustomerGroupStatisticsActivity) context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // get rootView
        View rootView = inflater.inflate(R.layout.fragment_person_flow_statistics, container, false);
        // bind fields.
        binder = ButterKnife.bind(this, rootView);
        // get the latest datetime settings.
        selectDateModel = statisticsActivityRef.get().getDateModel();
        // Registered after binding and after reading the date model, so main-thread events find
        // the views bound; onDestroyView unregisters it.
        EventBus.getDefault().register(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreChangeEvent(ResultHolder event) {
        Logger.log("PersonFlowFragment", "onStoreChangeEvent");
        // Only events tagged "StatisticsActivity" trigger a reload, and only while the fragment is
        // visible.
        if (event.getTag().equals("StatisticsActivity") && isResumed) {
            requestPersonFlow();
        }
    }

    /**
     * Chooses the compare label from the selected index; any index other than 0 or 1 falls through
     * to the month label.
     */
    protected void updateRatioTitle() {
        if (selectDateModel.getSelectedIndex() == 0) {
            mTvRatioTitle.setText(getText(R.string.dayCompare));
        } else if (selectDateModel.getSelectedIndex() == 1) {
            mTvRatioTitle.setText(getText(R.string.weekCompare));
        } else {
            mTvRatioTitle.setText(getText(R.string.monthCompare));
        }
    }


    @Override
    public PeopleFlowPresenter createPresenter() {
        return new PeopleFlowPresenter();
    }

    /**
     * Zero counts as no data and shows the placeholder instead of "0". For example, a count of 12
     * shows "12", while a count of 0 with "- - -" shows "- - -".
     */
    private void setCountText(TextView textView, String pattern, int count) {
        if (count != 0) {
            textView.setText(String.valueOf(count));
        } else {
            textView.setText(pattern);
        }
    }

    @Override
    public void showPersonFlow(PersonFlowResponseBean PersonFlowResponseBean) {
        // A null response or null data is shown the same way as a zero result: placeholders for
        // both the count and the ratio.
        if (PersonFlowResponseBean == null || PersonFlowResponseBean.getData() == null) {
            setCountText(mTvTotal, "- - -", 0);
            showRatio(0.0);
            return;
        }
        setCountText(mTvTotal, "- - -", PersonFlowResponseBean.getData().getThisCyclePerNo());
        showRatio(PersonFlowResponseBean.getData().getCycleTimeDiff());

    }

    private void showRatio(double ratio) {
        // 0 则不显示箭头。
        if (ratio > 0) {
            // The arrow icon carries the sign, so the text shows only the magnitude. For example,
            // -12.5 shows "12.5%" with the down arrow, and 3.0 shows "3.0%" with the rise arrow.
            mTvRatio.setText(Math.abs(ratio) + "%");
            mImgRatio.setImageResource(R.drawable.certise_rise);
        } else if (ratio < 0) {
            mTvRatio.setText(Math.abs(ratio) + "%");
            mImgRatio.setImageResource(R.drawable.certise_down);
        } else {
            mTvRatio.setText("- -");
            // Resource id 0 clears the arrow image, so no arrow appears for a zero ratio.
            mImgRatio.setImageResource(0);
        }
    }

    /**
     * Maps the index to the date-type string sent in the request: 2 gives "month", 1 gives "week",
     * and anything else, including 0, gives "day".
     */
    private String getDateTypeLabel(int index) {
        if (index == 2) {
            return "month";
        } else if (index == 1) {
            return "week";
        }
        return "day";
    }

}
