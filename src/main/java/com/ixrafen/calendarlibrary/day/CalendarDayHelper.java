package com.ixrafen.calendarlibrary.day;

import com.ixrafen.calendarlibrary.week.WeekConfig;

/**
 * Sets up a day CalendarView with the week view's settings.
 */
public class CalendarDayHelper {

    public static Builder createBuilder(CalendarView view) {
        return new Builder(view);
    }

    public static class Builder extends WeekConfig.Params {
        Builder(CalendarView view) {
            super(view);
        }
    }
}
