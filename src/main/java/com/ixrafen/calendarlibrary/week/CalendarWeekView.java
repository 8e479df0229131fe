/*
 * Hosts a vertical list of week items. The constructor builds a WeekAdapter from the CalendarView
 * styled attributes. applyParams must then run to pass the params on, attach a LinearLayoutManager
 * and the adapter, and, when enabled with a style, add a CalendarDecoration. The decoration is
 * released when the view leaves its window, and getPosition asks the adapter where a day sits in
 * the list.
 */
package com.ixrafen.calendarlibrary.week;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ixrafen.calendarlibrary.CalendarDecoration;
import com.ixrafen.calendarlibrary.CalendarStyle;
import com.ixrafen.calendarlibrary.R;
import com.ixrafen.calendarlibrary.model.CalendarDay;

public class CalendarWeekView extends RecyclerView {
    private WeekAdapter adapter;
    private CalendarDecoration decoration;

    public CalendarWeekView(Context context) {
        this(context, null);
    }

    public CalendarWeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarWeekView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The TypedArray is recycled right after the adapter is built, so the adapter has to take
        // what it needs from it inside its constructor.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);

        adapter = new WeekAdapter(getContext(), a);

        a.recycle();
    }

    void applyParams(WeekConfig.Params params) {
        CalendarStyle style = params.style;
        boolean showDivider = params.showDivider;

        if (params.enabled && style != null) {
            decoration = new CalendarDecoration();
            decoration.setShowDivider(showDivider);
            decoration.setStyle(style);
            this.addItemDecoration(decoration);
        }

        adapter.setParams(params);

        // Layout manager and adapter are set only here, so the list shows nothing until
        // applyParams has been called.
        this.setLayoutManager(new LinearLayoutManager(getContext()));
        this.setAdapter(adapter);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(decoration != null) {
            decoration.release();
        }
    }

    public int getPosition(@NonNull CalendarDay day){
        return adapter.getPosition(day);
    }
}
