/*
 * Shows a paged list of PushInfoBean items through a LatentPresenter, which initViews creates and
 * binds and onDestroyView releases. Pull-to-refresh, loadPage and loadData each call getLatentPage
 * for the next page of 10 items. The presenter answers through showPushItemList, which replaces
 * the list when loadMode is 1 and appends otherwise. A tap on either image opens the item's
 * detail, a long press on it pops up the item's photo, and LimitHolder tab events scroll the list
 * up or refresh it. Becoming visible with a pending notice clears it and posts CountHolder and
 * PushTypeEvent, both tagged with createEmptyView().
 */
package cn.lansatec.smartbusiness.ui.push;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.PushInfoAdapter;
import cn.lansatec.smartbusiness.callback.push.PushItemListView;
import cn.lansatec.smartbusiness.data.bean.PushInfoBean;
import cn.lansatec.smartbusiness.event.CountHolder;
import cn.lansatec.smartbusiness.event.LimitHolder;
import cn.lansatec.smartbusiness.event.PushTypeEvent;
import cn.lansatec.smartbusiness.presenter.push.LatentPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseListFragment;
import cn.lansatec.smartbusiness.ui.base.EventListFragment;
import cn.lansatec.smartbusiness.ui.main.MainFragment;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.common.CompleteListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 潜客管理
 */
public class LatentPushFragment extends EventListFragment<PushInfoBean> implements PushItemListView {

    /**
     * Assigned in initViews. Every load, detail call and onDestroyView uses it, so all of them
     * assume initViews has already run.
     */
    private LatentPresenter presenter ;

    /**
     * The arguments Bundle stays empty, so no state is passed in from outside.
     */
    public static LatentPushFragment newInstance() {
        Bundle args = new Bundle();
        LatentPushFragment fragment = new LatentPushFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the tapped position in the shared static BaseListFragment.counter before opening. It
     * then passes the item's person and latent IDs. A position outside the adapter data makes
     * List.get throw, and a null entry only skips the open.
     */
    private void openDetail(int position) {
        PushInfoBean item = (PushInfoBean) adapter.getData().get(position);
        BaseListFragment.counter = position;
        if (item != null) {
            presenter.openLatentDetail(mainActivity.get(), item.getPersonId(), item.getLatentId());
        }
    }

    private LatentPresenter createPresenter() {
        return new LatentPresenter();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Acts only when a notice is pending: the notice is cleared first, then both events are
        // posted, so a visit without a notice posts nothing.
        if (mainActivity.get().getNoticeHelper().isLatentNoticeShown()) {
            mainActivity.get().getNoticeHelper().clearLatentNotice();
            EventBus.getDefault().post(new CountHolder(createEmptyView()));
            EventBus.getDefault().post(new PushTypeEvent(createEmptyView()));
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // Pairs with the unregister in onDestroyView so each view lifetime subscribes once;
        // EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unregistering, LimitHolder events no longer reach this fragment once its views are
        // unbound.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        presenter.clearView();
    }

    @Override
    public void loadPage() {
        // The page index is pageNumber + 1, so at pageNumber 0 this asks for page 1 with 10 items.
        // No mode is checked here, unlike loadData.
        presenter.getLatentPage(pageNumber + 1,
                10, mainActivity.get().getOrgPicker());
    }

    @Override
    protected void bindRefreshListeners() {
        pageNumber = 0;
        // 1: refresh mode
        loadMode = 1;
        // After the reset, pageNumber + 1 is 1, so a refresh always starts from the first page,
        // and loadMode 1 makes showPushItemList replace the list.
        presenter.getLatentPage(pageNumber + 1,
                10, mainActivity.get().getOrgPicker());
    }

    @Override
    protected void bindItemLongClick() {
        //绑定长按监听
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View viewm, int position) {
                Logger.debug("LatentFragment", "onItemChildLongClick");
                // The left image shows its photo anchored at the top avatar and the right image at
                // the bottom avatar; any other child is ignored.
                switch (viewm.getId()) {
                    case R.id.left_image_view:
                        showImagePopup(adapter, viewm, position, R.id.iv_item_avatar_top);
                        break;
                    case R.id.right_image_view:
                        showImagePopup(adapter, viewm, position, R.id.iv_item_avatar_bottom);
                        break;
                    default:
                        break;
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    @Override
    public void createAdapter() {
        // The adapter starts without data; items arrive later through showData or appendData.
        adapter = new PushInfoAdapter(R.layout.item_order_latent_list, null);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the two image views react to a tap; any other child falls through the
                // switch and does nothing.
                switch (view.getId()) {
                    case R.id.left_image_view:
                    case R.id.right_image_view:
                        openDetail(position);
                        break;
                }
            }
        });
        // Long-press handling is attached here because it needs the adapter that was just created.
        bindItemLongClick();
    }

    @Override
    protected void initViews() {
        enableBack = true;
        emptyTextView.setText(getText(R.string.noLatentData));
        presenter = createPresenter();
        // Binds this fragment as the presenter's view before any load is issued.
        presenter.setView(this);
    }

    @Override
    public void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
        openDetail(position);
    }

    private void showImagePopup(BaseQuickAdapter adapter, View itemView, int position,
                                @IdRes int resId) {
        // A null or empty photo URL only shows a hint toast and returns, so no dialog opens.
        String photoUrl = ((PushInfoBean) adapter.getData().get(position)).getPhotoUrl();
        if (TextUtils.isEmpty(photoUrl)) {
            mainActivity.get().showShortToast(getString(R.string.text_no_tips));
            return;
        }
        ImageView imageView = itemView.findViewById(resId);
        // The bubble is anchored to the avatar view resId found inside the long-pressed child. On
        // completion it shows a confirmation toast and dismisses, but only while the stored
        // bubbleDialog is still showing.
        bubbleDialog = AppHelper.showBubbleDialog(mainActivity.get(), imageView, new CompleteListener() {
            @Override
            public void onComplete() {
                if (bubbleDialog != null && bubbleDialog.isShowing()) {
                    mainActivity.get().showShortToast(getString(R.string.text_tips_click_ok));
                    bubbleDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void loadData(boolean fromCache) {
        // Mode two fetches the page, clears the notice and marks the list fresh. It posts both
        // events only for a cached load of a list that has already loaded. Outside mode two, a
        // fetch happens only in mode one, and with neither mode nothing loads.
        if (AppHelper.isModeTwo()) {
            presenter.getLatentPage(pageNumber + 1,
                    10, mainActivity.get().getOrgPicker());
            mainActivity.get().getNoticeHelper().clearLatentNotice();
            needRefresh = false;
            if (fromCache && loaded) {
                EventBus.getDefault().post(new CountHolder(createEmptyView()));
                EventBus.getDefault().post(new PushTypeEvent(createEmptyView()));
            }
        } else {
            if (AppHelper.isModeOne()) {
                presenter.getLatentPage(pageNumber + 1,
                        10, mainActivity.get().getOrgPicker());
            }
        }
    }

    @Override
    public void showPushItemList(List<PushInfoBean> list) {
        // loadMode 1 comes from bindRefreshListeners. Any other value means a further page is
        // arriving, so its items go to the end.
        if (loadMode == 1) {
            showData(list, emptyView);
        } else {
            appendData(list);
        }
        // needRefresh is cleared after either path.
        needRefresh = false;
    }

    @Override
    protected int createEmptyView() {
        // This fragment puts the returned 5 into every CountHolder and PushTypeEvent it posts, and
        // into its tab-event log line.
        return 5;
    }

    public void onDataChanged() {
        // Reloads through the inherited refreshData.
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSelectedEvent(LimitHolder event) {
        Logger.debug("dev", " " + createEmptyView() + " onTabSelectedEvent mAtTop " + scrolledToTop + " mIsVisible " + loaded);
        // the tab index of this list depends on how many tabs the main page shows
        if (MainFragment.tabSize > 3) {
            // For example, with tabSize 4 only limit 1 gets past this check, and with tabSize 3
            // only limit 0 does.
            if (event.limit != 1) {
                return;
            }
        } else if (event.limit != 0) {
            return;
        }
        // The first reselect away from the top only scrolls up. A further reselect at the top with
        // data loaded starts a refresh.
        if (scrolledToTop && loaded) {
            mSmartRefreshLayout.autoRefresh();
        } else {
            scrollToTop();
        }
    }
}
