/*
 * Base fragment for a single-page list with pull-to-refresh and no load-more. In onViewCreated,
 * after the parent's toolbar setup, it creates the presenter, gives the recycler view a vertical
 * linear layout using the host activity as context, inflates the shared empty layout, builds the
 * adapter through createAdapter with item clicks routed to onItemClick3, and sets refresh to call
 * the subclass's onRefresh. Results come back through setData, which replaces the list and shows
 * the given empty view for null or empty data. The presenter is detached in onDestroyView.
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
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public abstract class BaseNoLoadMoreListFragment<V, T extends BasePresenter<V>, K> extends BaseFragment {

  public T presenter;
  /**
   * 刷新数据需要的参数
   */
  @BindView(R.id.recycler_view)
  protected RecyclerView mRecyclerView;
  @BindView(R.id.smart_refresh_layout)
  protected SmartRefreshLayout mSmartRefreshLayout;

  public BaseQuickAdapter adapter;


  /**
   * 初始化emptyview,当刷新时需要清除emptyview
   */
  protected View emptyView;
  protected TextView emptyText;

  private void initEmptyView() {
    // Relies on activityRef, so onAttach must have run; the view is inflated without a parent so
    // the adapter can hold it as its empty view.
    emptyView = LayoutInflater.from(activityRef.get()).inflate(R.layout.empty_layout, null);
    emptyText = emptyView.findViewById(R.id.tv_empty);
  }


  /**
   * 初始化刷新控件，刷新事件回调参数
   */
  private void initRefresh() {
    // A refresh runs onRefresh() and then finishRefresh() immediately, so any data loading must be started
    // inside onRefresh.
    mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        BaseNoLoadMoreListFragment.this.onRefresh();
        mSmartRefreshLayout.finishRefresh();
      }
    });
    mSmartRefreshLayout.setEnableLoadMore(false);//禁止刷新控件拖动
  }

  /**
   * 刷新数据
   *
   * @param data 数据源数组
   */
  public void setData(List<K> data, View view) {
    if (adapter == null) {
      initAdapter();
    }
    // Both null and size 0 take the empty-page path, which also ends the refresh; a non-empty list
    // ends it directly.
    adapter.setNewData(data);
    // 如果加载到了空数据，则显示空布局
    if (data == null) {
      showEmptyPage(view);
    } else if (data.size() == 0) {
      showEmptyPage(view);

    } else {
      mSmartRefreshLayout.finishRefresh();
    }

  }

  public void showEmptyPage(View view) {
    adapter.setEmptyView(view);
    mSmartRefreshLayout.finishRefresh();
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Detaching here rather than in onDestroy matches onViewCreated creating a new presenter for
    // every new view.
    presenter.clearView();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter = createPresenter();
    presenter.setView((V) this);
    // 初始化RecyclerView
    mRecyclerView.setLayoutManager(new LinearLayoutManager(activityRef.get()));
    initEmptyView();
    initAdapter();
    initRefresh();
  }


  public abstract T createPresenter();


  /**
   * 初始化adapter，如需设置为空白占位的emptyview，需在createAdapter里设置.
   * 注意adapter为空时会在setData时自行创建，如果需要自己把创建adapter可重写该方法
   *
   * @see #onRefresh()
   * @see #setData(List, View)
   */
  public void initAdapter() {
    // 创建
    createAdapter();
    // If createAdapter leaves adapter null, the list is not wired and a later setData throws
    // NullPointerException on adapter.
    if (null == adapter) {
      return;
    }
    mRecyclerView.setAdapter(adapter);
    // 设置item点击监听
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onItemClick3(adapter, view, position);
      }
    });
  }


  public abstract void onItemClick3(BaseQuickAdapter adapter, View view, int position);

  /**
   * 刷新动作时需要做的事情
   */
  public abstract void onRefresh();

  public abstract void createAdapter();


}
