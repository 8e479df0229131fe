/*
 * Base for list fragments that update their list from EventBus events and defer a reload until the
 * fragment is next visible. Each handler acts at once when loaded is set, or else sets
 * needRefresh, which onSupportVisible later consumes through loadData or a first scrollToTop.
 * Subclasses supply initViews (run from onViewCreated), bindRefreshListeners (run from
 * onLazyInitView) and the int from createEmptyView, which the push events compare against. The
 * host must be a MainActivity, held weakly for toasts, the org picker tag and the popup.
 */
package cn.lansatec.smartbusiness.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.data.bean.PushInfoBean;
import cn.lansatec.smartbusiness.event.LogoutEvent;
import cn.lansatec.smartbusiness.event.EntityHolder;
import cn.lansatec.smartbusiness.event.IndexHolder;
import cn.lansatec.smartbusiness.event.ResultHolder;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.common.CompleteListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description RecyclerViewFragment处理event事件基类，用以基本的业务处理
 */

public abstract class EventListFragment<T> extends BaseListFragment<T> {

    /**
     * Set in onAttach; each use calls get() to reach toasts, the org picker or the bubble dialog.
     */
    public WeakReference<MainActivity> mainActivity;
    /**
     * Set on logout or when an event arrives while hidden; cleared only after loadData runs at the
     * top of the list.
     */
    protected boolean needRefresh = false;
    /**
     * True until the first visible call after init, which only clears it.
     */
    protected boolean initialized = true;

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        bindRefreshListeners();
    }

    /**
     * Resets paging to page 0 with loadMode 1 and empties the adapter but loads nothing, so
     * callers follow with loadData or set needRefresh. The view argument is not read.
     */
    public void onReloadClick(View v) {
        pageNumber = 0;
        loadMode   = 1;
        adapter.setNewData(null);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Logger.debug("dev", " " + getTag() + " onSupportVisible mIsInit " + initialized + " mNeedRefresh " + needRefresh + " mAtTop " + scrolledToTop);
        // loaded mirrors visibility and lets the event handlers choose between acting now and
        // deferring.
        loaded = true;
        // Returning here leaves any needRefresh set by earlier events pending for a later visible
        // call.
        if (initialized) {
            initialized = false;
            return;
        }
        if (!needRefresh) {
            return;
        }
        // If scrolled down, the list only scrolls up and needRefresh stays true. For example,
        // visible while scrolled down: scroll only; next visible at the top: loadData(false), then
        // the flag is cleared.
        if (scrolledToTop) {
            loadData(false);
            needRefresh = false;
        } else {
            scrollToTop();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        loaded = false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a MainActivity.
        mainActivity = new WeakReference<>((MainActivity) activity);
    }

    /**
     * On logout the list is reset and a reload is deferred to the next visible call, even if the
     * fragment is visible now.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataClearEvent(LogoutEvent event) { //清空数据事件处理
        onReloadClick(emptyView);
        needRefresh = true;
    }

    /**
     * When the event index equals the createEmptyView value, removes the adapter item at position
     * BaseListFragment.counter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushInfoDeleteEvent(IndexHolder event) {
        if (event.index == createEmptyView()) {
            adapter.remove(BaseListFragment.counter);
        }
    }

    /**
     * A matching push entity is inserted at the top while visible; otherwise only a reload is
     * scheduled, so the item comes with the next load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushInfoEvent(EntityHolder event) {
        if (event.entity.getInfoType() == createEmptyView()) {
            if (loaded)
                insertItem((T) event.entity);
            else
                needRefresh = true;
        }

    }

    /**
     * Only results tagged like the org picker count: reset, then load now if visible or defer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreChangeEvent(ResultHolder event) {
        if (event.getTag().equals(mainActivity.get().getOrgPicker().getTag())) {
            onReloadClick(emptyView);
            if (loaded) {
                loadData(false);
            } else {
                needRefresh = true;
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    protected abstract void initViews();

    protected abstract void bindRefreshListeners();

    protected abstract int createEmptyView();

    /**
     * description: 子类RecyclerViewItem的长按事件
     */
    protected void bindItemLongClick() {
        // Only the report and share icons open the popup; other child ids fall through the switch.
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                int                  resId, viewId = view.getId();
                PushInfoBean mClickedItem;
                switch (viewId) {
                    case R.id.iv_report:
                        resId = R.id.iv_report;
                        // The row is cast to PushInfoBean, so this suits only adapters holding
                        // that type.
                        mClickedItem = (PushInfoBean) adapter.getData().get(position);
                        showItemPopup(view, mClickedItem, resId);
                        break;
                    case R.id.iv_share:
                        resId = R.id.iv_share;
                        mClickedItem = (PushInfoBean) adapter.getData().get(position);
                        showItemPopup(view, mClickedItem, resId);
                        break;
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    protected void refreshData() {
        adapter.setNewData(null);
        showNoNetPage(emptyView);

    }

    /**
     * Rows without a store id get an error toast and no popup. findViewById matches a view's own
     * id first, so view is the pressed icon itself.
     */
    protected void showItemPopup(View component, PushInfoBean mClickedItem, @IdRes int viewId) {
        if (TextUtils.isEmpty(mClickedItem.getStoreId())) {
            mainActivity.get().showShortErrorToast(getString(R.string.cant_find_store));
            return;
        }
        ImageView view = component.findViewById(viewId);
        bubbleDialog = AppHelper.showBubbleDialog(mainActivity.get(), view, new CompleteListener() {
            @Override
            public void onComplete() {
                // Completion shows a not-implemented toast and dismisses, only while the dialog is
                // still showing.
                if (null != bubbleDialog && bubbleDialog.isShowing()) {
                    mainActivity.get().showShortErrorToast(getString(R.string.not_implement));
                    bubbleDialog.dismiss();
                }
            }
        });


    }

    /**
     * Scrolling first keeps the new first row in view.
     */
    protected void insertItem(T nInfo) {
        scrollToTop();
        addItem(0, nInfo);

    }
}
