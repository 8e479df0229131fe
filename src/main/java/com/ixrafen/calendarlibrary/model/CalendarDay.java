/*
 * An immutable year, month and day with no time part. toCalendar turns it into a local-time
 * Calendar at midnight, and toDate builds on that Calendar.
 */
package com.ixrafen.calendarlibrary.model;

import java.util.Calendar;
import java.util.Date;

/**
 * One calendar day. The month is 0-based, as in Calendar.MONTH.
 */
public class CalendarDay {
    private final int year;
    private final int month;
    private final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * The day at 00:00:00.000.
     */
    public Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        // clear resets every field, including the hours and milliseconds that set(year, month,
        // day) alone would keep from the current time. Values out of range roll over, so month 12
        // becomes January of the next year.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    public Date toDate() {
        return toCalendar().getTime();
    }
}
