package com.ixrafen.calendarlibrary.utils;

import java.util.Calendar;

public class DateUtils {
    /**
     * Returns target moved into the month that starts at monthFirst.
     */
    public static Calendar clampRange(Calendar target, Calendar monthFirst) {
        Calendar monthLast = (Calendar) monthFirst.clone();
        monthLast.set(Calendar.DAY_OF_MONTH, monthFirst.getActualMaximum(Calendar.DAY_OF_MONTH));
        return target.before(monthFirst) ? monthFirst : target.after(monthLast) ? monthLast : target;
    }
}
