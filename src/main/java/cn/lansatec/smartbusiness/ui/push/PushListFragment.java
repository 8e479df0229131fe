/*
 * Shows a paged list of PushInfoBean items through a FrequentListPresenter, which initViews binds
 * and onDestroyView releases. A refresh requests remote page 1. In mode two, loadPage and loadData
 * read local pages of 6 items, and in mode one they fetch remote pages of 10. Results come back
 * through showPushGroups, which replaces the list when loadMode is 1 and appends otherwise. Image
 * taps open the item's detail, onErrorCode turns failure codes into toasts, and LimitHolder tab
 * events scroll or refresh the list. A pending notice is cleared with CountHolder and
 * PushTypeEvent posts tagged with createEmptyView().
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
import cn.lansatec.smartbusiness.callback.push.PushGroupView;
import cn.lansatec.smartbusiness.data.bean.PushInfoBean;
import cn.lansatec.smartbusiness.event.CountHolder;
import cn.lansatec.smartbusiness.event.LimitHolder;
import cn.lansatec.smartbusiness.event.PushTypeEvent;
import cn.lansatec.smartbusiness.presenter.push.FrequentListPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseListFragment;
import cn.lansatec.smartbusiness.ui.base.EventListFragment;
import cn.lansatec.smartbusiness.ui.main.MainFragment;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushListFragment extends EventListFragment<PushInfoBean> implements PushGroupView {

    /**
     * Assigned in initViews and used by every load, detail call and onDestroyView, so all of them
     * depend on initViews having run first.
     */
    private FrequentListPresenter presenter;

    public static PushListFragment newInstance() {
        // The arguments Bundle stays empty, so nothing is passed in.
        Bundle args = new Bundle();
        PushListFragment fragment = new PushListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Records the position in the shared static BaseListFragment.counter, then passes the position
     * with IDs read from the item. A position beyond the data makes List.get throw, and a null
     * entry skips the open.
     */
    private void openDetail(int position) {
        PushInfoBean item = (PushInfoBean) adapter.getData().get(position);
        BaseListFragment.counter = position;
        if (item != null) {
            presenter.openFrequentDetail(mainActivity.get(), position, item.getAlarmId(), item.getPersonId(), item.getPersonId());
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Posts only when a notice was pending, and only after clearing it, so repeated visits
        // don't post again.
        if (mainActivity.get().getNoticeHelper().isPushListNoticeShown()) {
            mainActivity.get().getNoticeHelper().clearPushListNotice();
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
        // A reselect while already at the top with data loaded goes to mSmartRefreshLayout.autoRefresh().
        // Otherwise the list only scrolls back to the top.
        if (scrolledToTop && loaded) {
            mSmartRefreshLayout.autoRefresh();
        } else {
            scrollToTop();
        }
    }

    @Override
    public void loadPage() {
        // In mode two the next page is read locally, 6 items at pageNumber. Otherwise a
        // remote page of 10 is requested only in mode one, and nothing loads when both checks
        // fail.
        if (AppHelper.isModeTwo()) {
            // The local read passes pageNumber unchanged, while remote calls add one. At
            // pageNumber 0 the local read gets page 0 and a remote fetch gets page 1.
            presenter.loadLocalFrequentList(pageNumber, 6);
        } else {
            if (AppHelper.isModeOne()) {
                presenter.loadFrequentList(pageNumber + 1,
                10, mainActivity.get().getOrgPicker());
            }
        }
    }

    @Override
    public void createAdapter() {
        // The adapter starts without data; showData and appendData fill it.
        adapter = new PushInfoAdapter(R.layout.item_order_frequent_list, null);
        //绑定点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the two image views open a detail; other children are ignored.
                switch (view.getId()) {
                    case R.id.left_image_view:
                    case R.id.right_image_view:
                        openDetail(position);
                        break;
                }
            }
        });
        // This class does not override bindItemLongClick, so the inherited version attaches the
        // long-press handling.
        bindItemLongClick();
    }

    @Override
    protected void bindRefreshListeners() {
        // Resets to the first page in mode 1 so showPushGroups replaces the list instead of
        // appending to it. The first remote page holds 20 items in mode two and 10 otherwise.
        pageNumber = 0;
        // 1: refresh mode
        loadMode = 1;
        if (AppHelper.isModeTwo()) {
            presenter.loadFrequentList(pageNumber + 1,
            20, mainActivity.get().getOrgPicker());
        } else {
            presenter.loadFrequentList(pageNumber + 1,
            10, mainActivity.get().getOrgPicker());
        }
    }

    @Override
    protected void initViews() {
        emptyTextView.setText(getText(R.string.text_frequent_push_empty));
        presenter = createPresenter();
        // Binds this fragment as the presenter's view before any load starts.
        presenter.setView(this);
    }

    public FrequentListPresenter createPresenter() {
        return new FrequentListPresenter();
    }

    public void onDataChanged() {
        refreshData();
    }

    @Override
    public void showPushGroups(List<PushInfoBean> groups) {
        // loadMode 1 comes from bindRefreshListeners and replaces the list; any other value
        // appends a further page.
        if (loadMode == 1) {
            showData(groups, emptyView);
        } else {
            appendData(groups);
        }
    }

    @Override
    public void onErrorCode(int errorCode) {
        // No toast once mainActivity.get() is null. Codes other than 0 and 1 show nothing.
        if (mainActivity.get() == null) {
            return;
        }
        switch (errorCode) {
            case 0:
                mainActivity.get().showShortToast(getString(R.string.text_frequent_load_fail));
                break;
            case 1:
                mainActivity.get().showShortToast(getString(R.string.text_request_fail));
                break;
        }
    }

    @Override
    public void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
        openDetail(position);
    }

    @Override
    protected int createEmptyView() {
        // This fragment puts the returned 3 into every CountHolder and PushTypeEvent it posts, and
        // into its tab-event log line.
        return 3;
    }

    @Override
    public void loadData(boolean fromCache) {
        // Mode two reads a local page, clears the notice and marks the list fresh. It posts only
        // for a cached load of a list that has already loaded, with PushTypeEvent before
        // CountHolder, the reverse of onSupportVisible.
        if (AppHelper.isModeTwo()) {
            presenter.loadLocalFrequentList(pageNumber,
            6);
            mainActivity.get().getNoticeHelper().clearPushListNotice();
            needRefresh = false;
            if (fromCache && loaded) {
                EventBus.getDefault().post(new PushTypeEvent(createEmptyView()));
                EventBus.getDefault().post(new CountHolder(createEmptyView()));
            }
        } else {
            // When neither mode check passes, nothing is requested.
            if (AppHelper.isModeOne()) {
                presenter.loadFrequentList(pageNumber + 1,
                10, mainActivity.get().getOrgPicker());
            }
        }
    }
}
