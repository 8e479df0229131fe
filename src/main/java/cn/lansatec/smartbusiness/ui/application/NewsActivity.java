/*
 * Lists paged messages for AppConstants.userId, 20 per request, and lets the user mark one message
 * or all messages read and delete one message, each after a confirm dialog where needed.
 * NewsPresenter is created and attached in onCreate and detached in onDestroy. Its callbacks
 * showNews, showTotalPages, showPageNumber and refreshNews update the adapter in place. The
 * toolbar's right icon opens a bubble menu whose first entry starts the mark-all flow.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.NewsListAdapter;
import cn.lansatec.smartbusiness.callback.home.NewsView;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.model.net.response.application.NewsResponseBean;
import cn.lansatec.smartbusiness.presenter.home.NewsPresenter;
import cn.lansatec.smartbusiness.thirdview.FloatingPopup;
import cn.lansatec.smartbusiness.thirdview.bubble.BubbleListener;
import cn.lansatec.smartbusiness.ui.base.BaseListActivity;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.common.DialogHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ConstantConditions")
public class NewsActivity extends BaseListActivity<NewsResponseBean.DataBean.DatasBean> implements
        NewsView {

    private FloatingPopup popupWindow;
    /**
     * Created in bindRefreshListeners; every request and onDestroy's clearView depend on it.
     */
    private NewsPresenter presenter;
    protected BubbleLayout bubbleLayout;
    protected BubbleDialog bubbleDialog2;

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        // setupAdapter runs before the first request. initListeners dereferences adapter, so it
        // must already exist by the time setupAdapter reaches it.
        setupAdapter();
        bindRefreshListeners();
    }

    private void bindRefreshListeners() {
        // Requests send pageNumber + 1, so starting at 0 fetches page 1.
        pageNumber = 0;
        loadMode = 1;
        presenter = new NewsPresenter();
        presenter.setView(this);
        presenter.getNewsList(pageNumber + 1, 20, AppConstants.userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.clearView();
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public void onRightClick(View view) {
        // bubbleDialog2 is built in createEmptyView, which setupAdapter runs from onCreate.
        bubbleDialog2.show();
    }

    @Override
    public void onStart2() {
        onLoadFailed();
    }

    @Override
    public void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void loadPage() {
        // Same request as loadData: page pageNumber + 1, size 20.
        presenter.getNewsList(pageNumber + 1, 20, AppConstants.userId);
    }

    @Override
    protected boolean isLoadAnimationEnabled() {
        return false;
    }

    @Override
    public void createAdapter() {
        adapter = new NewsListAdapter(R.layout.news_list_view_item, null);
    }

    protected void setupAdapter() {
        setupViews();
        initTitle();
        createEmptyView();
        initListeners();
    }

    private void createEmptyView() {
        setRightImageRes(R.drawable.icon_set);
        // Inflated without a parent because the dialog takes ownership of it through
        // setBubbleLayout.
        bubbleLayout = (BubbleLayout) LayoutInflater.from(this).inflate(R.layout.layout_menu_bubble, null);
        BubbleDialog dialog = new BubbleListener(new WeakReference<>(this), R.layout.news_mark_menus, new
                BubbleListener.BubbleItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Logger.debug("NewsActivity", "onClick position " + position);
                        // Only the first menu entry opens the mark-all confirmation, but every
                        // entry closes the menu.
                        if (position == 0) {
                            showReadWindow();
                        }
                        bubbleDialog2.dismiss();
                    }
                });
        dialog.setPosition(BubbleDialog.Position.BOTTOM);
        dialog.setBubbleLayout(bubbleLayout);
        // Anchors the bubble to the toolbar's right icon, opening below it (Position.BOTTOM).
        dialog.setClickedView(rightImageView);
        bubbleDialog2 = dialog;
    }

    private void initListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                Logger.debug("NewsActivity", "onItemChildClick");
                final NewsResponseBean.DataBean.DatasBean model = (NewsResponseBean.DataBean.DatasBean) adapter
                        .getData().get(position);
                switch (view.getId()) {
                    case R.id.fg_read:
                        // Only rows with readStatus 2 send an update, setting status 1 for that
                        // one id. The position travels with the request for the row update.
                        if (model.getReadStatus() == 2) {
                            List<String> array = new ArrayList<>();
                            array.add(model.getId());
                            presenter.updateNewsSingle(array, AppConstants.userId, 1, position);
                        }
                        break;
                    case R.id.fg_del:
                        // Deletion uses getMsgId, while marking read uses getId.
                        showDeleteWindow(model.getMsgId(), position);
                        break;
                }
            }
        });
    }

    private void initTitle() {
        setTitle(getString(R.string.news_center));
        setLeftImageRes(R.drawable.icon_back);
    }

    private void showReadWindow() {
        Logger.debug("NewsActivity", "popReadWindow");
        DialogHelper.showConfirmDialog(this, getString(R.string.mark_all_news_tips), R.layout
                .dialog_commit_confirm, getString(R.string.confirm), R.color.red, new DialogHelper
                .ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Sets status 1 for all of the user's messages; refreshNews applies this locally.
                presenter.updateNewsReadStatus(AppConstants.userId, 1);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void showDeleteWindow(final String msgId, final int position) {
        Logger.debug("NewsActivity", "popDeleteWindow");
        DialogHelper.showConfirmDialog(this, getString(R.string.delete_news_tips), R.layout
                .dialog_commit_confirm, getString(R.string.delete), R.color.commit_blue, new DialogHelper
                .ConfirmCallback() {
            @Override
            public void onConfirm() {
                presenter.deleteNews(AppConstants.userId, msgId, position);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    protected void loadData(boolean refresh) {
        this.presenter.getNewsList(pageNumber + 1, 20, AppConstants.userId);
    }

    @Override
    public void showNews(NewsResponseBean.DataBean dataBean) {
        List<NewsResponseBean.DataBean.DatasBean> list;
        // A null body or a null list is passed on as null for dispatchData to handle.
        if (dataBean == null || dataBean.getDatas() == null) {
            list = null;
        } else {
            list = dataBean.getDatas();
        }
        dispatchData(list);
    }

    @Override
    public void showTotalPages(int position) {
        showShortErrorToast(getString(R.string.successful_operation));
        ((NewsResponseBean.DataBean.DatasBean) adapter.getData().get(position)).setReadStatus(1);
        adapter.notifyItemChanged(position, "refresh");
    }

    @Override
    public void showPageNumber(int position) {
        showShortErrorToast(getString(R.string.str_delete_success));
        // Removes the deleted row locally without a new request.
        adapter.remove(position);
    }

    @Override
    public void refreshNews() {
        showShortErrorToast(getString(R.string.successful_operation));
        // Flips every loaded row with status 2 to 1 in memory, then redraws the whole list once;
        // rows on pages not yet loaded come from the server later.
        for (NewsResponseBean.DataBean.DatasBean datasBean : ((List<NewsResponseBean.DataBean.DatasBean>) adapter.getData())) {
            if (datasBean.getReadStatus() == 2) {
                datasBean.setReadStatus(1);
            }
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        adapter.notifyDataSetChanged();
    }
}
