/*
 * Drives a single-page RecyclerView inside a SmartRefreshLayout without paging; init sets a
 * vertical layout and the adapter, registers a refresh listener and a scroll tracker, and inflates
 * the shared empty layout. A pull-down only calls the RefreshCallback, if one is set, and the
 * refresh animation keeps running until the caller answers with setData or showEmptyView, both of
 * which finish it.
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

import java.util.List;

public class RefreshListHelper<T> {

  private RecyclerView recyclerView;
  private SmartRefreshLayout refreshLayout;
  protected View emptyView;
  protected TextView emptyText;

  private Context context;
  private BaseQuickAdapter adapter;

  protected boolean isTop;
  protected int scrollOffset;

  private RefreshCallback refreshListener;

  public RefreshListHelper(@NonNull Context context, @NonNull BaseQuickAdapter adapter,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.context = context;
    this.adapter = adapter;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }


  private void initEmptyView() {
    emptyView = LayoutInflater.from(context).inflate(R.layout.empty_layout, null);
    emptyText = emptyView.findViewById(R.id.tv_empty);
  }

  private void initRefresh() {
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // With no callback set, nothing calls finishRefresh, so the indicator stays until setData
        // or showEmptyView is called.
        if(refreshListener != null) {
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
        // scrollOffset is the summed dy since init, so scrolling down 50 and then up 50 gives 0
        // and sets isTop again.
        if(scrollOffset <= 0){
          isTop = true;
        }else{
          isTop = false;
        }
      }
    });
  }


  public void init() {
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setAdapter(adapter);
    initRefresh();
    initScrollListener();
    initEmptyView();
  }

  public void showEmptyView(View view) {
    adapter.setEmptyView(view);
    refreshLayout.finishRefresh();
  }

  public void setData(List<T> data) {
    adapter.setNewData(data);
    // 如果加载到了空数据，则显示空布局
    if(data == null || data.size() == 0){
      showEmptyView(emptyView);
    }else {
      refreshLayout.finishRefresh();
    }
    refreshLayout.setNoMoreData(false);
  }


  /**
   * Has no effect before init, because emptyText is only created there.
   */
  public void setEmptyText(String emptyInfo){
    if(emptyText != null){
      emptyText.setText(emptyInfo);
    }
  }


  public void setRefreshListener(RefreshCallback refreshListener) {
    this.refreshListener = refreshListener;
  }

  public interface RefreshCallback {
    void onRefresh();
  }


}
