// A small stand-in for SmartRefreshLayout 1.x, written for this app: a layout around one content
// view (its first child). Pulling the content down past its top calls the refresh listener,
// pulling it up past its end calls the load-more listener (while load-more is enabled and there is
// more data); autoRefresh() starts a refresh from code. No header or footer is drawn: the content
// just follows the finger.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pulls work only through the listeners, the flags and the content's translation. Translation is
 * half the finger travel. A release after about 120 dp of travel (60 dp of translation) fires
 * refresh or load-more. A cancel or a shorter pull only springs back. finishRefresh and
 * finishLoadMore just clear flags at once. autoRefresh only posts startRefresh and returns false
 * while busy or disabled.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore, manualLoadMore, noMoreData, refreshing, loading;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading || !isEnabled()) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    private void startRefresh() {
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private boolean canPull(float dy) {
        View content = getChildAt(0);
        if (content == null || refreshing || loading || !isEnabled() || Math.abs(dy) < touchSlop) {
            return false;
        }
        return dy > 0 ? !content.canScrollVertically(-1)
                : enableLoadMore && !noMoreData && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(event.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        View content = getChildAt(0);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (content != null && canPull(dy)) {
                    content.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null && content.getTranslationY() != 0) {
                    boolean far = Math.abs(content.getTranslationY()) >= 60 * getResources().getDisplayMetrics().density;
                    content.setTranslationY(0);
                    if (far && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (dy > 0) {
                            startRefresh();
                        } else {
                            loading = true;
                            if (loadMoreListener != null) {
                                loadMoreListener.onLoadMore(this);
                            }
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
