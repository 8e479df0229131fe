/*
 * Shows the paged list of push items inside the main screen's tab list. A PushListPresenter
 * answers through showPushItems or onErrorCode. initViews creates the presenter and attaches this
 * view, so it must run before loadPage, loadData or the refresh path ask for data. Paging reads
 * the local list in mode two and the remote list in mode one, and every refresh uses the remote
 * list, whose page number is sent one-based. loadMode decides whether a result replaces or extends
 * the list. EventBus brings tab-reselect events in and sends count and type events out while the
 * view exists.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.PushInfoAdapter;
import cn.lansatec.smartbusiness.callback.push.PushListView;
import cn.lansatec.smartbusiness.data.bean.PushInfoBean;
import cn.lansatec.smartbusiness.event.CountHolder;
import cn.lansatec.smartbusiness.event.LimitHolder;
import cn.lansatec.smartbusiness.event.PushTypeEvent;
import cn.lansatec.smartbusiness.presenter.push.PushListPresenter;
import cn.lansatec.smartbusiness.ui.base.EventListFragment;
import cn.lansatec.smartbusiness.ui.main.MainFragment;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushInfoFragment extends EventListFragment<PushInfoBean> implements PushListView {

    private PushListPresenter presenter;

    /**
     * Builds the fragment with an empty arguments bundle.
     */
    public static PushInfoFragment newInstance() {
        Bundle fragmentArgs = new Bundle();
        PushInfoFragment fragment = new PushInfoFragment();
        fragment.setArguments(fragmentArgs);
        return fragment;
    }

    /**
     * Each call reloads the list through refreshData.
     */
    @Override
    public void onStart2() {
        refreshData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Acts only while the filter notice is showing: the notice is cleared and two events are
        // posted, both tagged with the value createEmptyView() returns.
        if (mainActivity.get().getNoticeHelper().isFilterNoticeShown()) {
            mainActivity.get().getNoticeHelper().clearFilterNotice();
            EventBus.getDefault().post(new CountHolder(createEmptyView()));
            EventBus.getDefault().post(new PushTypeEvent(createEmptyView()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_event_list, container, false);
        // Registering here and unregistering in onDestroyView stops LimitHolder events from
        // reaching the handler once the views are unbound.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        // presenter was set in initViews, which must have run before this point.
        presenter.clearView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSelectedEvent(LimitHolder adapterClearHolder) {
        Logger.debug("dev", " " + createEmptyView() + " onTabSelectedEvent mAtTop " + scrolledToTop + " mIsVisible " + loaded);
        // 标签多于 3 个时本页位于第二个标签，否则位于第一个
        if (MainFragment.tabSize > 3) {
            if (adapterClearHolder.limit != 1) {
                return;
            }
        } else {
            if (adapterClearHolder.limit != 0) {
                return;
            }
        }
        // A reselect while already at the top of a loaded list starts a pull-to-refresh; otherwise
        // it only scrolls back to the top.
        if (scrolledToTop && loaded) {
            mSmartRefreshLayout.autoRefresh();
        } else {
            scrollToTop();
        }
    }

    @Override
    public void loadPage() {
        // Mode two pages the local list by pageNumber, six items a page; mode one asks the remote
        // list for page pageNumber + 1 with ten, so pageNumber 0 requests page 1. If neither mode
        // is set, nothing loads.
        if (AppHelper.isModeTwo()) {
            presenter.loadLocalPushList(pageNumber, 6);
        } else if (AppHelper.isModeOne()) {
            presenter.loadPushList(pageNumber + 1, 10, mainActivity.get().getOrgPicker());
        }
    }

    @Override
    public void createAdapter() {
        // Starts with no data; rows arrive later through showData or appendData.
        adapter = new PushInfoAdapter(R.layout.item_push_info, null);
        bindItemLongClick();
    }


    @Override
    protected void bindRefreshListeners() {
        // Resetting pageNumber to 0 and loadMode to 1 makes the next showPushItems replace the
        // list instead of appending. Both branches fetch remote page 1: twenty items in mode two,
        // ten otherwise.
        pageNumber = 0;
        loadMode = 1;
        if (AppHelper.isModeTwo()) {
            presenter.loadPushList(pageNumber+1,20,mainActivity.get().getOrgPicker());
        } else {
            presenter.loadPushList(pageNumber + 1, 10, mainActivity.get().getOrgPicker());
        }
    }

    @Override
    protected void initViews() {
        initialized = true;
        emptyTextView.setText(getText(R.string.text_no_information));
        // Presenter creation and attachment happen here, so every data load depends on initViews
        // having run first.
        presenter = createPresenter();
        presenter.setView(this);
    }

    public PushListPresenter createPresenter() {
        return new PushListPresenter();
    }

    @Override
    public void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void showPushItems(List<PushInfoBean> data) {
        // loadMode 1, set by the refresh path, replaces the rows and passes emptyView for the
        // empty case; any other value appends the batch.
        if (loadMode == 1) {
            showData(data, emptyView);
        } else {
            appendData(data);
        }
    }

    @Override
    public void onErrorCode(int errorCode) {
        // Returns without a toast when mainActivity.get() gives null. Only code 1 (session
        // expired) and code 0 (network exception) show a message; other codes are ignored.
        if (mainActivity.get() == null) {
            return;
        }
        switch (errorCode) {
            case 1:
                mainActivity.get().showShortErrorToast(getString(R.string.str_session_expired));
                break;
            case 0:
                mainActivity.get().showShortErrorToast(getString(R.string.str_network_exception));
                break;
        }
    }

    @Override
    protected int createEmptyView() {
        // The same value tags the CountHolder and PushTypeEvent posts and appears in the debug
        // log.
        return 4;
    }

    @Override
    public void loadData(boolean visible) {
        // Mode two reloads the local page, clears the filter notice and resets needRefresh, then
        // posts the two events only when visible is true and the list has already loaded. Mode one
        // only fetches remote page pageNumber + 1.
        if (AppHelper.isModeTwo()) {
            presenter.loadLocalPushList(pageNumber, 6);
            mainActivity.get().getNoticeHelper().clearFilterNotice();
            needRefresh = false;
            if (visible && loaded) {
                EventBus.getDefault().post(new CountHolder(createEmptyView()));
                EventBus.getDefault().post(new PushTypeEvent(createEmptyView()));
            }
        } else if (AppHelper.isModeOne()) {
            presenter.loadPushList(pageNumber + 1, 10, mainActivity.get().getOrgPicker());
        }
    }
}
