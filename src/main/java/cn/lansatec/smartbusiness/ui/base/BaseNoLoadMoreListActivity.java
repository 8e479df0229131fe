/*
 * Base activity for a single-page list with pull-to-refresh and no load-more. It creates its
 * presenter in onCreate and detaches it in onDestroy. A subclass calls initRecyclerView once its
 * views are bound; that sets a vertical linear layout, inflates the shared empty layout, asks
 * createAdapter for an adapter, wires item clicks to onItemClick2 and then sets up refresh. Data
 * arrives through setData or setListData, which replace the list and show an empty page for null
 * or empty data, and every path through them ends the refresh animation.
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

public abstract class BaseNoLoadMoreListActivity<V, T extends BasePresenter<V>, K>
    extends BaseActivity {


  public T presenter;
  @BindView(R.id.recycler_view)
  protected RecyclerView mRecyclerView;
  @BindView(R.id.smart_refresh_layout)
  protected SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Inflated by initEmptyView from the shared empty layout and shown by setListData when the list
   * is empty; emptyText is its text view.
   */
  protected View emptyView;
  protected TextView emptyText;

  public BaseQuickAdapter adapter;


  /**
   * 初始化emptyview,当刷新时需要清除emptyview
   */
  private void initEmptyView() {
    // Inflating with a null parent leaves the view unattached, so the adapter can host it as its
    // empty view.
    emptyView = LayoutInflater.from(BaseNoLoadMoreListActivity.this).inflate(R.layout.empty_layout, null);
    emptyText = emptyView.findViewById(R.id.tv_empty);
  }

  /**
   * 初始化刷新控件，刷新事件回调参数
   */
  private void initRefresh() {
    // A refresh reruns initToolbar() and then calls finishRefresh() at once without waiting for data, so any
    // reload must be started from initToolbar().
    mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        initToolbar();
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
    /**
     * adapter为空时初始化adapter
     */
    if (adapter == null) {
      initAdapter();
    }
    // setNewData replaces the whole list; for a size 0 list the caller's view becomes the empty
    // page and displayNoDataPage ends the refresh, otherwise finishRefresh is called directly, so
    // both branches stop the animation.
    adapter.setNewData(data);
    // 如果加载到了空数据，则显示空布局
    if (data == null || data.size() == 0) {
      displayNoDataPage(view);
    } else {
      mSmartRefreshLayout.finishRefresh();
    }
  }

  /**
   * 刷新列表数据
   *
   * @param data 数据源数组
   */
  public void setListData(List<K> data) {
    /**
     * adapter为空时初始化adapter
     */
    if (adapter == null) {
      initAdapter();
    }
    adapter.setNewData(data);
    // 如果加载到了空数据，则显示空布局
    if (data == null || data.size() == 0) {
      // Unlike setData this uses the layout built by initEmptyView, so initRecyclerView must
      // already have run.
      displayNoDataPage(emptyView);
    } else {
      mSmartRefreshLayout.finishRefresh();
    }

  }

  public void displayNoDataPage(View view) {
    adapter.setEmptyView(view);
    mSmartRefreshLayout.finishRefresh();
  }


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // createPresenter must return non-null, since both this line and onDestroy dereference the
    // result.
    presenter = createPresenter();
    presenter.setView((V) this);
  }


  public abstract T createPresenter();


  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.clearView();
  }

  /**
   * 初始化adapter，如需设置为空白占位的emptyview，需在createAdapter里设置.
   * 注意adapter为空时会在setData时自行创建，如果需要自己把创建adapter可重写该方法
   */
  public void initAdapter() {
    // 创建adapter
    createAdapter();
    // createAdapter is expected to assign adapter; if it leaves it null, nothing is wired and a
    // later setData or setListData throws NullPointerException on adapter.
    if (null == adapter) {
      return;
    }
    mRecyclerView.setAdapter(adapter);
    // 设置item点击监听
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onItemClick2(adapter, view, position);
      }
    });
  }

  /**
   * 子类顺序，adapter，刷新view
   */
  protected void initRecyclerView() {
    // mRecyclerView and mSmartRefreshLayout must already be bound when this runs, as every step
    // here uses them without checks.
    mRecyclerView.setLayoutManager(new LinearLayoutManager(BaseNoLoadMoreListActivity.this));
    initEmptyView();
    initAdapter();
    initRefresh();
  }

  public abstract void onItemClick2(BaseQuickAdapter adapter, View view, int position);

  public abstract void createAdapter();

  public abstract void initToolbar();
}
