/*
 * Drives a paged RecyclerView inside a SmartRefreshLayout; init sets a vertical layout and the
 * adapter, registers refresh and load-more listeners and a scroll tracker, and inflates the shared
 * empty layout. A pull-down resets the paging state and calls the RefreshListener, and a pull-up
 * increments loadMoreCount and calls the LoadMoreListener. Neither listener ends the animation
 * itself. The caller answers a refresh with setData and a load-more with addData, which finish the
 * matching animation and decide whether more pages remain.
 */
package cn.lansatec.smartbusiness.ui.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.lansatec.smartbusiness.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class PagedListHelper<T> {

  private RecyclerView recyclerView;
  private SmartRefreshLayout refreshLayout;

  /**
   * Set to 1 by refresh and to 2 by every load-more, so isFirstPage only tells the state after a
   * refresh apart from the state after any load-more.
   */
  protected int currentPage = 1;
  /**
   * Counts load-mores since the last refresh: after a refresh and two pulls up it is 2, as read
   * through getLoadMoreCount.
   */
  protected int loadMoreCount = 0;

  protected View emptyView;
  protected TextView emptyText;

  private Context context;
  private BaseQuickAdapter adapter;

  protected boolean isTop;
  protected int scrollOffset;

  private RefreshListener refreshListener;
  private LoadMoreListener loadMoreListener;

  public PagedListHelper(@NonNull Context context, @NonNull BaseQuickAdapter adapter, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.context = context;
    this.adapter = adapter;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  private void initLoadMore() {
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {//上拉加载更多
        loadMoreCount++;
        currentPage = 2;
        if (loadMoreListener != null) {
          loadMoreListener.onLoadMore();
        }
      }
    });
  }

  private void initEmptyView() {
    emptyView = LayoutInflater.from(context).inflate(R.layout.empty_layout, null);
    emptyText = emptyView.findViewById(R.id.tv_empty);
  }

  private void initRefresh() {
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // The state is reset before the listener runs, so the listener already sees page 1 and a
        // count of 0.
        loadMoreCount = 0;
        currentPage = 1;
        if (refreshListener != null) {
          refreshListener.onRefresh();
        }
      }
    });
  }

  private void initScrollListener() {
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrollOffset += dy;
        // scrollOffset is the summed dy since init, so isTop holds while the list is at or above
        // where it started.
        if (scrollOffset <= 0) {
          isTop = true;
        } else {
          isTop = false;
        }
      }
    });
  }


  public boolean isFirstPage() {
    return currentPage == 1;
  }

  public void showEmptyView(View view) {
    adapter.setEmptyView(view);
    refreshLayout.finishRefresh();
  }

  public void init() {
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setAdapter(adapter);
    initRefresh();
    initLoadMore();
    refreshLayout.setNoMoreData(false);
    initScrollListener();
    initEmptyView();
  }

  /**
   * A non-empty page is appended and load-more marked complete; null or empty marks the end, so no
   * more data is offered until setData or init clears the flag.
   */
  public void addData(List<T> data) {
    if (data != null && data.size() != 0) {
      adapter.addData(data);
      adapter.loadMoreComplete();
      refreshLayout.finishLoadMore();
    } else {
      adapter.loadMoreEnd();
      refreshLayout.finishLoadMoreWithNoMoreData();
    }
    refreshLayout.setEnabled(true);
  }


  /**
   * emptyText is only created in init, so text set before init is dropped.
   */
  public void setEmptyText(String emptyInfo) {
    if (emptyText != null) {
      emptyText.setText(emptyInfo);
    }
  }

  public void setData(List<T> data) {
    adapter.setNewData(data);
    // Null or empty data shows emptyView, and showEmptyView finishes the refresh; otherwise the
    // refresh is finished directly.
    if (data == null || data.size() == 0) {
      showEmptyView(emptyView);
    } else {
      refreshLayout.finishRefresh();
    }
    // Clearing the no-more-data flag after a reload lets load-more fire again after an earlier
    // addData reached the end.
    refreshLayout.setNoMoreData(false);
  }


  public void setRefreshListener(RefreshListener refreshListener) {
    this.refreshListener = refreshListener;
  }


  public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
    this.loadMoreListener = loadMoreListener;
  }


  public int getLoadMoreCount() {
    return loadMoreCount;
  }

  public interface LoadMoreListener {
    void onLoadMore();
  }

  public interface RefreshListener {
    void onRefresh();
  }
}
