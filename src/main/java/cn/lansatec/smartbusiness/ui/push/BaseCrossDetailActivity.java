/*
 * Holds the shared paging and list logic for the visitor detail screens: a pull-to-refresh layout
 * around a three-column grid whose adapter the subclass supplies. The refresh and load-more
 * listeners set pageIndex and loadType, then call the subclass's refresh or loadMore. The subclass
 * returns results through dispatchData, or through finishLoading when there is nothing to show.
 * Both use loadType to choose between replacing the list with setData and appending to it with
 * appendData. The presenter is created and attached in onCreate and detached in onDestroy.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.local.VisitorModel;
import cn.lansatec.smartbusiness.model.local.treenode.TreeNodeBase;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public abstract class BaseCrossDetailActivity<V, T extends BasePresenter<V>,K>
        extends BaseActivity {
    /**
     * Formats a record's time as month.day hours:minutes:seconds, and is shared by every instance
     * of both subclasses.
     */
    public static final DateFormat TIME_FORMAT = new SimpleDateFormat("MM.dd HH:mm:ss");
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created by the subclass's createAdapter. Its data list drives both the span lookup and the
     * subclasses' date grouping.
     */
    public BaseMultiItemQuickAdapter adapter;
    public T presenter;
    protected View emptyView;
    protected TextView emptyText;
    protected int loadType = 1;  //加载类型：1 刷新，2 加载更多
    /**
     * Zero-based index of the last page requested; subclasses send pageIndex + 1.
     */
    protected int pageIndex = 0;     //  第一页
    protected VisitorModel visitor = new VisitorModel();

    protected abstract void loadMore();

    protected abstract void refresh();

    protected abstract void createAdapter();

    /**
     * Item type 0 takes all three columns and any other item one column, so detail nodes fill rows
     * of three beneath each full-width node.
     */
    private void initRecyclerView() {
        createAdapter();
        mRecyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // 类型为 0 的分组项及越界位置占满一行
                if (adapter.getData().size() > i)
                    return ((TreeNodeBase) adapter.getData().get(i)).getItemType() == 0 ? 3 : 1;
                return 3;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    private void initHeaderView() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_crossdetail_empty, null);
        emptyText = (TextView) emptyView.findViewById(R.id.emptyContents);
    }


    public abstract T createPresenter();

    private void initRefreshListeners() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Stops any running load-more, then restarts from the first page.
                mSmartRefreshLayout.finishLoadMore();
                pageIndex = 0;
                loadType = 1;
                refresh();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops any running refresh and advances to the next page before the subclass
                // requests it.
                mSmartRefreshLayout.finishRefresh();
                pageIndex++;
                loadType = 2;
                loadMore();
            }
        });
    }

    /**
     * 加载更多，无数据时加载到底
     */
    public void appendData(List<K> data) {
        if (adapter == null) {
            initRecyclerView();
        }
        // An empty page steps pageIndex back. If page 3 (index 2) comes back empty, the index
        // returns to 1, so the next load-more asks for page 3 again.
        if (data == null || data.size() == 0) {
            if (pageIndex > 0) {
                pageIndex--;
            }
            adapter.loadMoreEnd();
        } else {
            adapter.addData(data);
            adapter.loadMoreComplete();
        }
        // Runs in both branches, so the load-more indicator always stops.
        mSmartRefreshLayout.finishLoadMore();
    }

    public void setData(List<K> data) {
        if (adapter == null) {
            initRecyclerView();
        }
        adapter.setNewData(data);
        // With no data, initToolbar shows the empty view and also ends the refresh.
        if (data == null || data.size() == 0) {
            initToolbar();
        } else {
            mSmartRefreshLayout.finishRefresh();
        }
        // Clears the layout's no-more-data state on every replacement, so load-more works again
        // after a refresh.
        mSmartRefreshLayout.setNoMoreData(false);
    }

    /**
     * Treats the pending request as returning nothing. Under loadType 1 this empties the list;
     * under loadType 2 it ends loading more.
     */
    protected void finishLoading() {
        if (loadType == 1) {
            setData(null);
        } else if (loadType == 2) {
            appendData(null);
        }
    }

    protected void dispatchData(List<K> listItems) {
        if (loadType == 1) {
            setData(listItems);
        } else if (loadType == 2) {
            appendData(listItems);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // Attached here, before the subclass's onCreate body runs, so the subclass's first request
        // already has a presenter with its view set.
        presenter.setView((V) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view that was attached in onCreate.
        presenter.clearView();
    }

    /**
     * Despite its name, puts the inflated empty view into the adapter and ends the refresh.
     */
    public void initToolbar() {
        adapter.setEmptyView(emptyView);
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * Order matters: the adapter and grid are built first and the empty view is inflated last, so
     * emptyText stays null until this returns.
     */
    protected void initViews() {
        initRecyclerView();
        initRefreshListeners();
        initHeaderView();
    }

}
