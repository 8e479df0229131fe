package com.ixrafen.calendarlibrary.day;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.ixrafen.calendarlibrary.model.CalendarDay;
import com.ixrafen.calendarlibrary.week.CalendarWeekView;

/**
 * The month grids of the week view, used with SelectionMode.SINGLE to pick one day.
 */
public class CalendarView extends CalendarWeekView {

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPositionForDay(@NonNull CalendarDay day) {
        return getPosition(day);
    }
}
