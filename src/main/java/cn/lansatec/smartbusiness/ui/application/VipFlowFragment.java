/*
 * Shows VIP visitor counts and the VIP share of all visitors for the date range and stores chosen
 * in the host CustomerGroupStatisticsActivity. requestVipFlow takes the range from the activity's
 * SelectDateModel and the store ids from its store model, then sends them through
 * VipFlowPresenter. The presenter answers through showJson, which fills the four text views.
 * Requests go out on lazy init, on each later return to visibility, and on store-change events
 * with the statistics tag while the fragment is visible. onCreateView must run before any request,
 * because that is where selectDateModel is read.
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
import cn.lansatec.smartbusiness.callback.home.JsonView;
import cn.lansatec.smartbusiness.event.ResultHolder;
import cn.lansatec.smartbusiness.model.local.SelectDateModel;
import cn.lansatec.smartbusiness.model.net.request.home.FormFlowRequestBean;
import cn.lansatec.smartbusiness.presenter.home.VipFlowPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseMvpFragment;
import cn.lansatec.smartbusiness.util.Logger;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: VIP
 */

public class VipFlowFragment extends BaseMvpFragment<JsonView, VipFlowPresenter>
        implements JsonView {

    /**
     * Gates store-change refreshes: events that arrive while hidden are dropped, and the next
     * onSupportVisible requests instead.
     */
    private boolean visible = false;
    /**
     * Taken from the host activity in onCreateView; while it is null no request is made.
     */
    private SelectDateModel selectDateModel;

    @BindView(R.id.tv_vip_register)
    TextView mTvVipRegister;
    @BindView(R.id.tv_vip_come)
    TextView mTvVipCome;
    @BindView(R.id.tv_vip_received)
    TextView mTvVipReceived;
    @BindView(R.id.tv_vip_percent)
    TextView mTvVipPercent;

    /**
     * Set in onAttach; supplies the date model and the store ids.
     */
    private WeakReference<CustomerGroupStatisticsActivity> activityRef;//Activity弱引用
    /*******************************   初始化   ************************************/

    public static VipFlowFragment newInstance() {
        Bundle args = new Bundle();
        VipFlowFragment fragment = new VipFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /*******************************   生命周期   ***********************************/
    @Override
    public VipFlowPresenter createPresenter() {
        return new VipFlowPresenter();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Makes no request when the activity had no date model.
        refreshIfDateSelected();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        visible = true;

        // When enableBack is set, this visibility only clears it and makes no request; every other
        // return to visible reloads with the current dates and stores.
        if (enableBack) {
            enableBack = false;
            return;
        }
        if (null != selectDateModel) requestVipFlow();

    }


    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        visible = false;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The cast fails for any host other than CustomerGroupStatisticsActivity.
        activityRef = new WeakReference<>((CustomerGroupStatisticsActivity) context);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics_vip_user, container, false);
        binder = ButterKnife.bind(this, view);

        // Read once per view, so the activity must already have its date model when the view is
        // built.
        selectDateModel = activityRef.get().getDateModel();

        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binder.unbind();
        EventBus.getDefault().unregister(this);
    }



    /*******************************   事件监听   ***********************************/
    /**
     * 门店变化回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreChangeEvent(ResultHolder result) {
        Logger.debug("VipFlowFragment","onStoreChangeEvent");
        // Matches a fixed tag rather than the activity's holder tag, and reacts only while
        // visible.
        if (result.getTag().equals("StatisticsActivity") && visible) {
            requestVipFlow();
        }
    }


    /*******************************   网络回调   ************************************/

    @Override
    public void showJson(JSONObject jsonObject) {

        JSONObject data = null;
        try {
            // The payload is a JSON string under "data" that is parsed a second time; if parsing
            // fails, data stays null and no view is touched.
            data = new JSONObject(jsonObject.getString("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (null != data) {
            int vipLogin = 0;
            int vipRegister = 0;
            int totalIn = 0;
            int totalVipIn = 0;
            // Keys are read in this order, so a missing key leaves its value and every later one
            // at 0 while earlier values are kept; "2" fills mTvVipCome, "3" fills mTvVipRegister,
            // "5" fills mTvVipReceived, and "4" is only the divisor.
            try {
                vipLogin = data.getInt("2");
                vipRegister = data.getInt("3");
                totalVipIn = data.getInt("5");
                totalIn = data.getInt("4");
            } catch (JSONException e) {
                Logger.debug("VipFlowFragment","loadVipStaticsData JSONException "
                        + e.getMessage());
                e.printStackTrace();
            }

            mTvVipCome.setText(String.valueOf(vipLogin));
            mTvVipRegister.setText(String.valueOf(vipRegister));
            mTvVipReceived.setText(String.valueOf(totalVipIn));

            //设置vip识别率
            NumberFormat nf = NumberFormat.getPercentInstance();
            // The percent format scales by 100 and keeps at most one decimal, so totalVipIn 3 and
            // totalIn 8 give 0.375, shown as 37.5%.
            nf.setMaximumFractionDigits(1);

            // A total of zero or less shows 0% instead of dividing by it.
            if (totalIn > 0) {
                mTvVipPercent.setText(nf.format((float) totalVipIn / (float) totalIn));
            } else {
                mTvVipPercent.setText(nf.format(0));
            }
        }

    }


    /*******************************   业务逻辑   ***********************************/

    private void refreshIfDateSelected() {
        if (null != selectDateModel) requestVipFlow();
    }

    /**
     * Expects selectDateModel to be non-null; refreshIfDateSelected and onSupportVisible check
     * this before calling.
     */
    private void requestVipFlow(){
        // Day sends the same date as start and end, while week and month send their stored bounds;
        // each request carries the constant 2 and the host's current store ids, and an index
        // outside 0 to 2 sends nothing.
        switch (selectDateModel.getSelectedIndex()) {
            case 0:
                presenter.loadVipFlow(new FormFlowRequestBean(
                        selectDateModel.getDate(),
                        selectDateModel.getDate(),
                        2,
                        activityRef.get().getStoreModel().getItems()
                ));
                break;
            case 1:
                presenter.loadVipFlow(new FormFlowRequestBean(
                        selectDateModel.getWeekStart(),
                        selectDateModel.getWeekEnd(),
                        2,
                        activityRef.get().getStoreModel().getItems()
                ));
                break;
            case 2:
                presenter.loadVipFlow(new FormFlowRequestBean(
                        selectDateModel.getMonthStart(),
                        selectDateModel.getMonthEnd(),
                        2,
                        activityRef.get().getStoreModel().getItems()
                ));

            default:
                break;
        }
    }
}
