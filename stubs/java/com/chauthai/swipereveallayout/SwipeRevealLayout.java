// A small stand-in for chthai64's SwipeRevealLayout, written for this app: two children, the first
// a secondary view kept at the right edge behind the second (main) view. Dragging the main view
// left reveals the secondary view; it settles open or closed when released.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    ViewBinderHelper helper;
    String id;
    private boolean opened;
    private float downX, downY, startTranslation;
    private final int touchSlop;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View secondary() {
        return getChildAt(0);
    }

    private View main() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View secondary = secondary();
        if (getChildCount() > 1) {
            secondary.layout(right - left - secondary.getMeasuredWidth(), secondary.getTop(), right - left, secondary.getBottom());
            main().setTranslationX(opened ? -secondary.getMeasuredWidth() : 0);
        }
    }

    /**
     * The animation flag is ignored and the main view jumps straight to its end, unlike the
     * library, which slides it there when the flag is true.
     */
    public void open(boolean animation) {
        setOpened(true);
    }

    public void close(boolean animation) {
        setOpened(false);
    }

    private void setOpened(boolean open) {
        opened = open;
        if (getChildCount() > 1) {
            main().setTranslationX(open ? -secondary().getWidth() : 0);
        }
        if (helper != null) {
            helper.states.put(id, open);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            startTranslation = getChildCount() > 1 ? main().getTranslationX() : 0;
            return false;
        }
        float dx = event.getX() - downX;
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 1
                && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() < 2) {
            return super.onTouchEvent(event);
        }
        float width = secondary().getWidth();
        float x = Math.max(-width, Math.min(0, startTranslation + event.getX() - downX));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                main().setTranslationX(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The layout settles by position alone, open past half the secondary view's width,
                // whereas the library also settles on a fast fling.
                setOpened(x < -width / 2);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
