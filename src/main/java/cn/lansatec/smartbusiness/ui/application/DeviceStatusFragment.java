/*
 * Shows one paged list of devices for the stores chosen in the host DeviceManageActivity, filtered
 * by a run status that is fixed when the fragment is created. The status given to newInstance goes
 * through the arguments Bundle into deviceStatus, and each load maps it to a runStatus string for
 * DeviceManagePresenter. The presenter answers through showDeviceList, which passes the rows to
 * the base list's showData or appendData. Store changes arrive over EventBus as ResultHolder
 * events: they refresh the list at once when it is visible, or set pendingRefresh so
 * onSupportVisible refreshes later. The view must exist before any load, because onViewCreated is
 * where the presenter and status are set.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.DeviceListAdapter;
import cn.lansatec.smartbusiness.callback.application.DeviceListView;
import cn.lansatec.smartbusiness.event.ResultHolder;
import cn.lansatec.smartbusiness.model.local.VideoBoxModel;
import cn.lansatec.smartbusiness.model.net.request.application.DeviceListRequestBean;
import cn.lansatec.smartbusiness.model.net.response.application.DeviceListResponseBean;
import cn.lansatec.smartbusiness.presenter.application.DeviceManagePresenter;
import cn.lansatec.smartbusiness.ui.base.BaseListFragment;
import cn.lansatec.smartbusiness.util.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 摄像机管理状态Fragment
 */

public class DeviceStatusFragment
        extends BaseListFragment<DeviceListResponseBean.DataBean.DatasBean>
        implements DeviceListView {
    /**
     * Created and bound in createEmptyView and cleared in onDestroyView; every load goes through
     * it.
     */
    private DeviceManagePresenter presenter;
    /**
     * Holds 0, 1 or 2 from the arguments: 0 sends an empty runStatus, 1 sends "0" and 2 sends "1";
     * any other value sends no request at all.
     */
    private int deviceStatus = 0; // 设备状态

    /**
     * True between onSupportVisible and onSupportInvisible; it decides whether a store change
     * refreshes now or waits.
     */
    private boolean visible = false;
    /**
     * Set when a matching store change arrives while hidden, and consumed by the next
     * onSupportVisible.
     */
    private boolean pendingRefresh = false;
    /**
     * Set in onAttach; the host's ResultHolder supplies both the store ids for requests and the
     * tag that events must match.
     */
    public WeakReference<DeviceManageActivity> activityRef;// Activity弱引用

    /*******************************   初始化  ************************************/

    public static DeviceStatusFragment newInstance(int status) {
        Bundle args = new Bundle();
        DeviceStatusFragment fragment = new DeviceStatusFragment();
        // The key must match the one read back in createEmptyView.
        args.putInt("DEVICE_STATUS", status);
        // 通过参数进行初始化
        fragment.setArguments(args);
        return fragment;
    }

    private void createEmptyView() {
        // deviceStatus comes from the Bundle that newInstance filled.
        deviceStatus = getArguments().getInt("DEVICE_STATUS");
        // A new presenter is made with each new view and bound to this fragment as its
        // DeviceListView, so its results reach showDeviceList.
        presenter = new DeviceManagePresenter();
        presenter.setView(this);
    }

    private void bindRefreshListeners() {
        // enableBack makes the next onSupportVisible only clear the flags instead of refreshing.
        enableBack = true;
        emptyTextView.setText(getText(R.string.str_noSearchData));
    }



    /*******************************   生命周期 ************************************/
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // This is the initial load, so onViewCreated must already have set deviceStatus and
        // presenter; it uses the same status mapping as loadPage and loadData.
        switch (deviceStatus) {
            case 2:
                presenter.getDeviceList(buildRequestBean("1"));
                break;
            case 1:
                presenter.getDeviceList(buildRequestBean("0"));
                break;
            case 0:
                presenter.getDeviceList(buildRequestBean(""));
            default:
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        visible = true;
        // First visibility after bindRefreshListeners: both flags are cleared and nothing
        // refreshes, so a store change queued before this point is dropped.
        if (enableBack) {
            enableBack = false;
            pendingRefresh = false;
            return;
        }
        // A matching store change arrived while hidden; autoRefresh starts the refresh layout's
        // reload now.
        if (pendingRefresh) {
            pendingRefresh = false;
            mSmartRefreshLayout.autoRefresh(); // 刷新
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        visible = false;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity.
        activityRef = new WeakReference<>((DeviceManageActivity) context);//获取父Activity
    }

    //--------- Fragment生命周期
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_manage_status, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so each view lifetime registers once;
        // EventBus rejects a second register of the same subscriber.
        EventBus.getDefault().register(this); // 注册监听
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind(); // 取消绑定
        // Pairs with setView in createEmptyView, which runs again on the next onViewCreated.
        presenter.clearView();
        EventBus.getDefault().unregister(this); // 关闭监听
    }

    /*******************************   事件监听   ************************************/
    // 门店变化回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreChangeEvent(ResultHolder result) {
        Logger.debug("DeviceManageStatusFragment", "onStoreChangeEvent");
        // Only events whose tag equals the host activity's own ResultHolder tag are handled, so
        // store changes tagged for other screens are ignored.
        if (result.getTag().equals(activityRef.get().getResultHolder().getTag())) {
            if (visible) {
                mSmartRefreshLayout.autoRefresh(); // 刷新
            } else {
                this.pendingRefresh = true; // 可见时再刷新
            }
        }
    }

    /*******************************   数据绑定   ***********************************/

    // 继承的创建View完成点
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both calls must finish before onLazyInitView or loadPage runs: the first sets the empty
        // text and enableBack, the second sets the status and the presenter.
        bindRefreshListeners();
        createEmptyView();

    }


    /*******************************  嵌套实现   *************************************/

    @Override
    protected void loadPage() {
        // Uses the same status-to-runStatus mapping as onLazyInitView; the page to fetch comes
        // from pageNumber inside buildRequestBean.
        switch (deviceStatus) {
            case 0:
                presenter.getDeviceList(buildRequestBean(""));
                break;
            case 1:
                presenter.getDeviceList(buildRequestBean("0"));
                break;
            case 2:
                presenter.getDeviceList(buildRequestBean("1"));
                break;
            default:
                break;
        }
    }

    @Override
    public void createAdapter() {
        // The adapter starts with no rows; data arrives later through showData or appendData.
        adapter = new DeviceListAdapter(R.layout.item_device_list,
                null, this);        // 设置adapter

    }

    @Override
    public void onStart2() {
        // Feeds an empty result into the list: with loadMode 1 the list is replaced and the empty
        // view shown, otherwise appendData gets null.
        if (loadMode == 1) {
            showData(null, emptyView);   //当信息全部为空时,则显示空脚印
        } else {
            appendData((List) null);
        }
    }


    /*******************************   业务逻辑   ***********************************/

    private DeviceListRequestBean buildRequestBean(String runStatus) {
        DeviceListRequestBean requestBean = new DeviceListRequestBean();
        // pageNumber is kept by the base list and the request asks for the next page, so
        // pageNumber 0 requests page 1 and pageNumber 2 requests page 3, ten rows each.
        requestBean.setCurrentPage(pageNumber + 1); // 页数
        requestBean.setRowsOfPage(10); // 每页数量
        requestBean.setRunStatus(runStatus); // 运行状态
        // Status is always 0 here; only runStatus changes with deviceStatus.
        requestBean.setStatus(0); // 设备状态
        // Store ids are read from the host's ResultHolder at call time, so a refresh after a store
        // change uses the new selection.
        requestBean.setStoreIds(activityRef.get().getResultHolder().getItems());
        return requestBean;
    }



    /*******************************   网络回调   ************************************/
    @Override
    public void showDeviceList(DeviceListResponseBean.DataBean dataBean) {
        // A missing dataBean or a missing row list is treated as an empty result, the same as in
        // onStart2.
        if (null == dataBean || null == dataBean.getDatas()) {
            if (loadMode == 1) {
                showData(null, emptyView);   //当信息全部为空时,则显示空脚印
            } else {
                appendData((List) null);
            }
        } else {
            if (loadMode == 1) {
                showData(dataBean.getDatas(), emptyView);
            } else {
                appendData(dataBean.getDatas());
            }
        }
    }

    /*******************************   按钮响应    ***********************************/

    @Override
    public void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's own data list, and the cast expects every row to be a
        // DatasBean.
        DeviceListResponseBean.DataBean.DatasBean data
                = (DeviceListResponseBean.DataBean.DatasBean) adapter.getData().get(position);

        // Only rows with this one device type id open VideoBoxActivity; clicks on any other row do
        // nothing.
        if ("699e861ee0f84650b9ae8270b6e39b66".equals(data.getDeviceTypeId())) {
            Intent intent = new Intent(activityRef.get(), VideoBoxActivity.class); // 跳至视频盒设置界面
            Logger.debug("DeviceManageStatusFragment", "clickitem " + data.getStoreId() + " " + data.getDeviceName());
            // The video box screen receives the row's store id and device name inside a
            // VideoBoxModel.
            intent.putExtra("BOX_MODEL", new VideoBoxModel(data.getStoreId(), data.getDeviceName()));
            activityRef.get().startActivity(intent);
        }
    }


    @Override
    protected void loadData(boolean firstPageOnly) {
        // firstPageOnly is not read; the request is built the same way as in loadPage.
        switch (deviceStatus) {
            case 2:
                presenter.getDeviceList(buildRequestBean("1"));
                break;
            case 1:
                presenter.getDeviceList(buildRequestBean("0"));
                break;
            case 0:
                presenter.getDeviceList(buildRequestBean(""));
            default:
                break;
        }
    }

    @Override
    protected boolean isLoadAnimationEnabled() {
        // Turns off the base list's load animation for this screen.
        return false;
    }
}
