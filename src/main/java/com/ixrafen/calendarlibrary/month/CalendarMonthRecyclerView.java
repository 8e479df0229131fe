/*
 * A RecyclerView that lists calendar years through CalendarMonthAdapter and is set up only through
 * its Builder. Builder collects the date range, style, selection, listener and decoration flags,
 * and apply() hands it to configure. configure optionally adds a CalendarDecoration, configures
 * the adapter, then installs a vertical LinearLayoutManager and the adapter. The decoration is
 * released when the view leaves the window.
 */
package com.ixrafen.calendarlibrary.month;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;

import com.ixrafen.calendarlibrary.CalendarDecoration;
import com.ixrafen.calendarlibrary.CalendarStyle;
import com.ixrafen.calendarlibrary.OnSelectChangeListener;
import com.ixrafen.calendarlibrary.model.CalendarDay;
import com.ixrafen.calendarlibrary.model.CalendarSelectDay;

import java.lang.ref.WeakReference;
import java.util.Date;

public class CalendarMonthRecyclerView extends RecyclerView {
    private CalendarMonthAdapter adapter;
    private CalendarDecoration decoration;

    public CalendarMonthRecyclerView(Context context) {
        this(context, null);
    }

    public CalendarMonthRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarMonthRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.e("CalendarMonth", "CalendarMonthRecyclerView");
        // The adapter exists from construction but has no item count until configure runs.
        adapter = new CalendarMonthAdapter();
    }


    void configure(Builder builder) {
        final CalendarStyle style = builder.style;
        boolean drawSelection = builder.drawSelection;

        // A decoration is added only when it is requested and a style is given; without a style,
        // showDecoration still makes the adapter cache dates.
        if (builder.showDecoration && style != null) {
            decoration = new CalendarDecoration();
            // drawSelection, true by default, decides whether the decoration draws dividers.
            decoration.setShowDivider(drawSelection);
            decoration.setStyle(style);
            addItemDecoration(decoration);
        }
        // The adapter is configured before setAdapter so its item count and dates are in place
        // when the RecyclerView first asks for them.
        adapter.configure(builder);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    public int getPositionForDay(@NonNull CalendarDay calendarDay) {
        // Returns -1 when the adapter has no items or when the day's year is before the start
        // year.
        return adapter.getPositionOf(calendarDay);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        final CalendarDecoration decoration = this.decoration;
        if (null != decoration) {
            decoration.release();
        }
    }

    public static class Builder {
        public CalendarStyle style;
        public boolean showDecoration;
        public boolean drawSelection = true;
        /**
         * Held weakly so a Builder kept around does not keep the view alive; apply needs the view
         * to still exist.
         */
        public WeakReference<CalendarMonthRecyclerView> viewRef;
        public Date startDate;
        public Date endDate;
        public OnSelectChangeListener<CalendarDay> selectListener;
        public CalendarSelectDay<CalendarDay> selectDay;

        public Builder(CalendarMonthRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        public Builder setDateRange(final Date startDate, final Date endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setDrawSelection(boolean drawSelection) {
            this.drawSelection = drawSelection;
            return this;
        }

        public Builder setStyle(CalendarStyle style) {
            this.style = style;
            return this;
        }

        public Builder setShowDecoration(boolean showDecoration) {
            this.showDecoration = showDecoration;
            return this;
        }

        public Builder setSelectListener(OnSelectChangeListener<CalendarDay> selectListener) {
            this.selectListener = selectListener;
            return this;
        }

        public Builder setSelectDay(CalendarSelectDay<CalendarDay> selectDay) {
            this.selectDay = selectDay;
            return this;
        }

        public void apply() {
            final CalendarMonthRecyclerView view = viewRef.get();
            // Each call to apply runs the full configure step on the view again.
            view.configure(this);
        }
    }
}
