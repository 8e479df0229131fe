/*
 * Reserves space above every RecyclerView item and paints a header there. getItemOffsets sets the
 * gap to the header's height, and onDraw then paints that same cached view into the gap. Each
 * header comes from the CalendarStyle for the adapter's date at its position, so setStyle must be
 * called before the list first lays out.
 */
package com.ixrafen.calendarlibrary;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import java.util.Date;

/**
 * Draws above each item the header view that the style makes for the item's date. The adapter
 * must implement DecorationCallback.
 */
public class CalendarDecoration extends RecyclerView.ItemDecoration {
    /**
     * Holds headers by adapter position; they are not rebuilt when the data or the list width
     * changes, only dropped by release.
     */
    private final SparseArray<View> headers = new SparseArray<>();
    private final Paint dividerPaint = new Paint();
    private CalendarStyle style;
    private boolean showDivider;

    public CalendarDecoration() {
        dividerPaint.setColor(Color.LTGRAY);
    }

    public void setStyle(CalendarStyle style) {
        this.style = style;
    }

    /**
     * Draws a 1px line under each header.
     */
    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void release() {
        // After clearing, the next layout asks the style again for each position, which is needed
        // once positions or the style change.
        headers.clear();
    }

    private View getHeader(RecyclerView parent, int position) {
        View header = headers.get(position);
        if (header == null) {
            Date date = ((DecorationCallback) parent.getAdapter()).getDate(position);
            header = style.createView(position, date);
            // The header is measured at the list's exact width and its own natural height, then
            // laid out at the origin so it can be drawn without a parent.
            header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headers.put(position, header);
        }
        return header;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION) {
            outRect.top = getHeader(parent, position).getMeasuredHeight();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            View header = getHeader(parent, position);
            // The header fills the gap that getItemOffsets left and ends at the child's top. For
            // example, a child at top 300 with a 48px header draws it from 252.
            int top = child.getTop() - header.getMeasuredHeight();
            c.save();
            c.translate(0, top);
            header.draw(c);
            c.restore();
            if (showDivider) {
                // The line is painted after the header, so it covers the header's last pixel row,
                // just above the child.
                c.drawRect(0, child.getTop() - 1, parent.getWidth(), child.getTop(), dividerPaint);
            }
        }
    }

    public interface DecorationCallback {
        Date getDate(int position);
    }
}
