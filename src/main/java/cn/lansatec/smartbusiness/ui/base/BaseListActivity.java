/*
 * Base for list screens built from a RecyclerView inside a SmartRefreshLayout, both bound by
 * Butter Knife. Subclasses call setupViews once the views are bound, assign the adapter in
 * createAdapter, and fetch data in loadData for pull to refresh and in loadPage for load more. The
 * refresh listeners set pageNumber and loadMode before calling into the subclass. The subclass
 * then hands results back through dispatchData or onLoadFailed, which use loadMode to either
 * replace the list or append a page.
 */
package cn.lansatec.smartbusiness.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.thirdview.CustomItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @param <T> 适配器 装载的数据的类型
 */
public abstract class BaseListActivity<T> extends BaseActivity{

    @BindView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Must be assigned by createAdapter; if it stays null, setupAdapter returns early and nothing
     * is attached.
     */
    protected BaseQuickAdapter adapter;
    protected View emptyView;
    // 1: replace the data, 2: append the data
    protected int loadMode = 1;
    protected boolean scrolledToTop;
    /**
     * Zero-based page index: reset to 0 on refresh, incremented before loadPage, and stepped back
     * when a page load fails.
     */
    protected int pageNumber = 0;
    /**
     * Running sum of vertical scroll deltas since the scroll listener was added; scrolledToTop is
     * true whenever the sum is 0 or below.
     */
    protected int scrollOffset;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Implementations must assign the adapter field; setupAdapter and the data methods rely on it.
     */
    protected abstract void createAdapter();
    protected abstract void loadData(boolean isRefresh);
    protected abstract void loadPage();

    /**
     * RecyclerView的item动画是否开启
     * 单纯控制动画是否开启不必重写{@link #setupAdapter()}
     * @return
     */
    protected boolean isLoadAnimationEnabled(){
        return true;
    }

    /**
     * set up views, should be called after setContentView or onCreateView
     * do not override this method if possible
     */
    protected void setupViews() {
        // The order matters: emptyView must exist before data can arrive, and the adapter must be
        // attached before the listeners can trigger loads.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        createEmptyView();
        setupAdapter();
        bindRefreshListeners();
    }

    private void createEmptyView() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_no_data_page, null);
        TextView textView = emptyView.findViewById(R.id.no_data_page_hint);
    }

    /**
     * 为SmartRefreshLayout绑定监听器
     */
    private void bindRefreshListeners() {
        // Each listener first ends the other gesture's animation, so refresh and load more never
        // show together. Example: while on page 2, pulling down resets pageNumber to 0 and
        // loadMode to 1, so the next dispatchData replaces the list.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mSmartRefreshLayout.finishLoadMore();
                pageNumber = 0;
                loadMode = 1;
                loadData(true);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mSmartRefreshLayout.finishRefresh();
                pageNumber += 1;
                loadMode = 2;
                loadPage();
            }
        });
    }

    /**
     * 装载更多的数据
     * @param newBalanceSums
     */
    public void appendData(List<T> newBalanceSums) {
        // A null or empty page marks the end of data on the adapter; otherwise the items are added
        // and that load is marked complete. In both cases the load-more animation is finished.
        if (adapter == null) {
            setupAdapter();
        }
        if (newBalanceSums == null || newBalanceSums.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(newBalanceSums);
            adapter.loadMoreComplete();
        }
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * 装载数据
     *
     * @param data
     */
    public void setData(List<T> data) {
        // Replaces the whole list and shows emptyView when the list is null or empty.
        // setNoMoreData(false) re-enables load more after a refresh even if an earlier page had
        // reached the end.
        if (adapter == null) {
            setupAdapter();
        }
        adapter.setNewData(data);
        if(data == null || data.size() == 0)
            displayNoDataPage(emptyView);
        else {
            mSmartRefreshLayout.finishRefresh();
        }
        mSmartRefreshLayout.setNoMoreData(false);
    }

    protected void dispatchData(List<T> bills){
        // Any loadMode other than 1 or 2 drops the data.
        if (loadMode == 1){
            setData(bills);
        } else if (loadMode == 2) {
            appendData(bills);
        }
    }

    protected void onLoadFailed(){
        // A failed refresh clears the list and shows the empty page. A failed page undoes the
        // increment from onLoadMore, for example pageNumber 3 back to 2, so the next attempt asks
        // for the same page again.
        if (loadMode == 1){
            setData(null);
        } else if (loadMode == 2) {
            pageNumber -= 1;
            appendData(null);
        }
    }

    /**
     *
     * @param adapter
     * @param view
     * @param position
     */
    protected abstract void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position);

    /**
     * 初始化适配器相关的方法
     */
    private void setupAdapter(){
        // Besides attaching the adapter, this installs the optional item animation with 300 ms add
        // and remove times, the scroll tracker and the item click callback.
        createAdapter();
        if (adapter == null) {
            return;
        }
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setNoMoreData(false);
        if (isLoadAnimationEnabled()){
            adapter.openLoadAnimation(4);
            CustomItemAnimator animator = new CustomItemAnimator();
            animator.setAddDuration(300);
            animator.setRemoveDuration(300);
            mRecyclerView.setItemAnimator(animator);
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
                if (scrollOffset <= 0) {
                    scrolledToTop = true;
                } else {
                    scrolledToTop = false;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseListActivity.this.onAdapterItemClick(adapter, view, position);
            }
        });
    }

    /**
     * load no more data
     *
     * @param emptyView
     */
    public void displayNoMoreDataPage(View emptyView) {
        // Adds the view as a list footer instead of replacing the list content.
        adapter.addFooterView(emptyView);
    }

    /**
     * 展示无数据页面
     *
     * @param emptyView
     */
    public void displayNoDataPage(View emptyView) {
        // Replaces the adapter's empty view and stops the refresh animation; displayNoNetPage
        // below does the same with a different view.
        adapter.setEmptyView(emptyView);
        mSmartRefreshLayout.finishRefresh();
    }
    /**
     * display no net page
     *
     * @param emptyView
     */
    public void displayNoNetPage(View emptyView) {
        adapter.setEmptyView(emptyView);
        mSmartRefreshLayout.finishRefresh();
    }
}
