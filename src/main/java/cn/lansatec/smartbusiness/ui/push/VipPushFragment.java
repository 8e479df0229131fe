/*
 * Shows a paged list of PushInfoBean items through a VipPresenter, which initViews binds and
 * onDestroyView releases, and lets the user accept an item from its status button. A refresh
 * requests remote page 1, and loadPage reads local pages of 6 in mode two or fetches remote pages
 * of 10 in mode one. Results come back through showSearchItems, which replaces or appends by
 * loadMode. Accepting updates the row at once. The presenter's answer reaches showSearchResult,
 * which writes the status to PushInfoManager, and failures arrive as onErrorCode or
 * showSearchError toasts. LimitHolder tab events scroll or refresh the list.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.PushInfoAdapter;
import cn.lansatec.smartbusiness.callback.push.PushSearchView;
import cn.lansatec.smartbusiness.data.bean.PushInfoBean;
import cn.lansatec.smartbusiness.data.db.manager.PushInfoManager;
import cn.lansatec.smartbusiness.event.CountHolder;
import cn.lansatec.smartbusiness.event.LimitHolder;
import cn.lansatec.smartbusiness.event.PushTypeEvent;
import cn.lansatec.smartbusiness.presenter.push.VipPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseListFragment;
import cn.lansatec.smartbusiness.ui.base.EventListFragment;
import cn.lansatec.smartbusiness.ui.main.MainFragment;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.StringUtil;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipPushFragment extends EventListFragment<PushInfoBean> implements PushSearchView {

    /**
     * Assigned in initViews and used by every load, accept, detail call and onDestroyView.
     */
    private VipPresenter presenter;

    public static VipPushFragment newInstance() {
        // The arguments Bundle stays empty, so nothing is passed in.
        Bundle args = new Bundle();
        VipPushFragment fragment = new VipPushFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openDetail(int position) {
        // The counter is set before the item is read, so it changes even when the entry turns out
        // to be null. A position beyond the data makes List.get throw.
        BaseListFragment.counter = position;
        PushInfoBean item = (PushInfoBean) adapter.getData().get(position);
        if (item != null) {
            presenter.openVipDetail(mainActivity.get(), position, item.getAlarmId(), item.getPersonId(), item.getPersonId());
        }
    }

    @Override
    public void showSearchError(String message) {
        // The message is shown as given, and is dropped when mainActivity.get() is null.
        if (mainActivity.get() == null) {
            return;
        }
        mainActivity.get().showShortToast(message);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Posts only when a notice was pending, and only after clearing it.
        if (mainActivity.get().getNoticeHelper().isVipNoticeShown()) {
            mainActivity.get().getNoticeHelper().clearVipNotice();
            EventBus.getDefault().post(new CountHolder(createEmptyView()));
            EventBus.getDefault().post(new PushTypeEvent(createEmptyView()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // Pairs with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        presenter.clearView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSelectedEvent(LimitHolder event) {
        Logger.debug("dev", " " + createEmptyView() + " onTabSelectedEvent mAtTop " + scrolledToTop + " mIsVisible " + loaded);
        // the tab index of this list depends on how many tabs the main page shows
        if (MainFragment.tabSize > 3) {
            // For example, with tabSize 4 only limit 1 continues, and with tabSize 3 only limit 0
            // does.
            if (event.limit != 1) {
                return;
            }
        } else if (event.limit != 0) {
            return;
        }
        // At the top with data loaded, the reselect goes to mSmartRefreshLayout.autoRefresh(). Otherwise it
        // scrolls up.
        if (scrolledToTop && loaded) {
            mSmartRefreshLayout.autoRefresh();
        } else {
            scrollToTop();
        }
    }

    @Override
    public void loadPage() {
        // The local load uses pageNumber and 6 items. The remote load uses pageNumber + 1 and 10
        // items, only in mode one.
        if (AppHelper.isModeTwo()) {
            presenter.loadVipInfo(pageNumber, 6);
        } else {
            if (AppHelper.isModeOne()) {
                presenter.loadPushVipList(pageNumber + 1,
                10, mainActivity.get().getOrgPicker());
            }
        }
    }

    @Override
    public void createAdapter() {
        // The adapter starts without data; showData and appendData fill it.
        adapter = new PushInfoAdapter(R.layout.item_order_vip_list, null);
        //绑定点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.debug("VipFragment", "onItemChildClick");
                // The images open the detail and the status button accepts the item. Other
                // children are ignored.
                switch (view.getId()) {
                    case R.id.left_image_view:
                    case R.id.right_image_view:
                        openDetail(position);
                        break;
                    case R.id.tv_push_status:
                        hideItemButton(view, position);
                        break;
                }
            }
        });
        // This class does not override bindItemLongClick, so the inherited version attaches
        // long-press handling.
        bindItemLongClick();
    }

    @Override
    protected void bindRefreshListeners() {
        Logger.debug("VipFragment", "initData");
        // The first remote page holds 20 items in mode two and 10 otherwise. Mode 1 makes
        // showSearchItems replace the list.
        pageNumber = 0;
        // 1: refresh mode
        loadMode = 1;
        if (AppHelper.isModeTwo()) {
            presenter.loadPushVipList(pageNumber + 1,
            20, mainActivity.get().getOrgPicker());
        } else {
            presenter.loadPushVipList(pageNumber + 1,
            10, mainActivity.get().getOrgPicker());
        }
    }

    @Override
    protected void initViews() {
        emptyTextView.setText(getText(R.string.noVipData));
        presenter = createPresenter();
        // Binds this fragment as the presenter's view before any load starts.
        presenter.setView(this);
    }

    public VipPresenter createPresenter() {
        return new VipPresenter();
    }

    public void onDataChanged() {
        refreshData();
    }

    @Override
    public void showSearchItems(List<PushInfoBean> items) {
        // loadMode 1 comes from bindRefreshListeners and replaces the list; any other value
        // appends a further page.
        if (loadMode == 1) {
            showData(items, emptyView);
        } else {
            appendData(items);
        }
        // needRefresh is cleared after either path.
        needRefresh = false;
    }

    @Override
    public void showSearchResult(String alarmId, int status) {
        // The loading dismissal and toast need a live context. The local status update does not,
        // and is skipped only for an empty alarmId.
        if (mainActivity.get() != null) {
            mainActivity.get().dismissProgress();
            mainActivity.get().showShortToast(getString(R.string.text_accept_push_tips));
        }
        if (StringUtil.isNotEmpty(alarmId)) {
            PushInfoManager.getInstance().updateStatus(2, alarmId, status);
        }
    }

    @Override
    public void onErrorCode(int errorCode) {
        if (mainActivity.get() == null) {
            return;
        }
        // Code 0 reports a list-load failure and code 1 a request failure. 76011404 is the one
        // service-specific code handled, shown as the already-bound message, and any other code
        // shows nothing.
        switch (errorCode) {
            case 0:
                mainActivity.get().showShortToast(getString(R.string.text_vip_load_fail));
                break;
            case 1:
                mainActivity.get().showShortToast(getString(R.string.text_request_fail));
                break;
            case 76011404:
                mainActivity.get().showShortToast(getString(R.string.text_customer_already_bound));
                break;
        }
    }

    @Override
    public void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.debug("VipFragment", "clickitem");
        openDetail(position);
    }

    private void hideItemButton(View view, int position) {
        // The row is updated right after receiveVip is sent, without waiting for showSearchResult.
        // A null entry skips both the request and the row update.
        PushInfoBean item = (PushInfoBean) adapter.getData().get(position);
        if (item != null) {
            presenter.receiveVip(item.getAlarmId(), item.getAlarmId(), 1);
            // The view passed in is the clicked tv_push_status itself, and findViewById returns a
            // view whose own ID matches, so tvAccept is that button.
            TextView tvAccept = view.findViewById(R.id.tv_push_status);
            // INVISIBLE keeps the button's space in the row, and setClickable(false) stops a
            // second tap from sending another accept.
            tvAccept.setVisibility(View.INVISIBLE);
            tvAccept.setClickable(false);
            // The bean is marked accepted with status 1 so a later rebind of the row keeps that
            // state.
            item.setAccepted(true);
            item.setStatus(1);
            if (adapter != null) {
                // Passing the "refresh" payload asks the adapter for a partial rebind of this row
                // only.
                adapter.notifyItemChanged(position, "refresh");
            }
        }
    }

    @Override
    protected int createEmptyView() {
        // This fragment puts the returned 2 into every CountHolder and PushTypeEvent it posts, and
        // into its tab-event log line.
        return 2;
    }

    @Override
    public void loadData(boolean fromCache) {
        if (AppHelper.isModeTwo()) {
            Logger.debug("VipFragment", "getRefreshData");
            // Reads a local page of 6 at pageNumber, clears the notice and marks the list fresh.
            // It posts both events only for a cached load of a list that has already loaded.
            presenter.loadVipInfo(pageNumber, 6);
            mainActivity.get().getNoticeHelper().clearVipNotice();
            needRefresh = false;
            if (fromCache && loaded) {
                EventBus.getDefault().post(new PushTypeEvent(createEmptyView()));
                EventBus.getDefault().post(new CountHolder(createEmptyView()));
            }
        } else {
            // Unlike loadPage, this branch issues the remote request without checking mode one.
            presenter.loadPushVipList(pageNumber + 1,
            10, mainActivity.get().getOrgPicker());
        }
    }
}
