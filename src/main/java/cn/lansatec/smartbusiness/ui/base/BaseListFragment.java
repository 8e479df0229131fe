/*
 * Fragment version of the list base. onCreateView inflates a fixed list layout, and onViewCreated
 * calls super first and then uses the bound views to set the layout manager, build the empty view,
 * attach the adapter and install the refresh listeners. Pull to refresh resets pageNumber and
 * loadMode and then calls loadData; load more increments pageNumber and calls loadPage. Subclasses
 * return results through showData, which replaces the list, or appendData, which adds a page. The
 * activity held in BaseFragment's activityRef serves as the context throughout.
 */
package cn.lansatec.smartbusiness.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.thirdview.CustomItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public abstract class BaseListFragment<T> extends BaseFragment {

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    protected SmartRefreshLayout mSmartRefreshLayout;
    // 1: replace the data, 2: append the data
    protected int loadMode = 1;
    protected BaseQuickAdapter adapter;
    protected View emptyView;
    /**
     * Hint text view inside emptyView, kept so subclasses can change the no-data message.
     */
    protected TextView emptyTextView;
    protected Unbinder unbinder;
    protected static int counter;
    /**
     * Starts true, because an unscrolled list is at its top.
     */
    protected boolean scrolledToTop = true;
    protected int pageNumber = 0;
    protected boolean loaded;
    protected int scrollOffset;

    /**
     * The refresh listener always passes true.
     */
    protected abstract void loadData(boolean onCreate);

    protected abstract void createAdapter();

    /**
     * to load more data
     */
    protected abstract void loadPage();

    /**
     * RecyclerView的item动画是否开启
     * 单纯控制动画是否开启不必重写{@link #setupViews()}
     *
     * @return
     */
    protected boolean isLoadAnimationEnabled() {
        return true;
    }
    /**
     * adapter的空view
     */
    private void createEmptyView() {
        // Inflates with the activity held by activityRef, so this must run while the fragment is
        // attached.
        emptyView = LayoutInflater.from(activityRef.get()).inflate(R.layout.layout_no_data_page, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.no_data_page_hint);
    }

    /**
     * 为SmartRefreshLayout绑定监听器
     */
    private void bindRefreshListeners() {
        // Unlike the activity version, these listeners do not end the other gesture's animation
        // before loading.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber = 0;
                loadMode = 1;
                loadData(true);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNumber += 1;
                loadMode = 2;
                loadPage();
            }
        });
    }
    /**
     * 装载数据，适配器不存在时会自动创建
     * @param data
     */
    public void showData(List<T> data, View emptyView) {
        // The empty view comes in as a parameter, so callers choose what to show; the emptyView
        // field is a ready default. A missing adapter is created first through setupViews.
        if (adapter == null) {
            setupViews();
        }
        adapter.setNewData(data);
        if (data == null || data.size() == 0) {
            showNoDataPage(emptyView);
        } else {
            mSmartRefreshLayout.finishRefresh();
        }
        mSmartRefreshLayout.setNoMoreData(false);
    }

    /**
     * 展示无数据页面
     *
     * @param emptyView
     */
    public void showNoDataPage(View emptyView) {
        adapter.setEmptyView(emptyView);
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * 展示无网络页面
     *
     * @param emptyView
     */
    public void showNoNetPage(View emptyView) {
        adapter.setEmptyView(emptyView);
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * 初始化布局
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to container because the fragment manager adds it itself.
        View view = inflater.inflate(R.layout.layout_recyclerview_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the bound views are used only after the parent's
        // setup.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activityRef.get()));
        createEmptyView();
        setupViews();
        bindRefreshListeners();
    }

    /**
     * 初始化适配器
     */
    public void setupViews() {
        // Returns early when createAdapter leaves adapter null, as in the activity version.
        createAdapter();
        if (adapter == null) {
            return;
        }
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setNoMoreData(false);
        if (isLoadAnimationEnabled()) {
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
                    onAdapterItemClick(adapter, view, position);
                }
            }
        );
    }

    /**
     * 点击列表项的回调
     *
     * @param adapter
     * @param view
     * @param position
     */
    protected abstract void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position);

    /**
     * 新增列表项
     *
     * @param index 要插入的位置
     * @param t     要插入的数据
     */
    public void addItem(int index, T t) {
        // Inserts at index and shifts later items down; the index must be within the adapter's
        // current size.
        adapter.addData(index, t);
    }

    /**
     * 滚动到顶部
     */
    public void scrollToTop() {
        // Smooth scroll to position 0; the scroll listener then brings scrollOffset back down.
        mRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * 多次加载的分页展示
     *
     * @param data
     */
    public void appendData(List<T> data) {
        // An empty page adds nothing but still ends the load-more animation; unlike the activity
        // version it does not mark the end of data on the adapter.
        if (adapter == null) {
            setupViews();
        }
        if (data.size() != 0) {
            adapter.addData(data);
        }
        mSmartRefreshLayout.finishLoadMore();
    }

}
