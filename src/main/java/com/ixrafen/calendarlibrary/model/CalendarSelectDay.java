package com.ixrafen.calendarlibrary.model;

/**
 * The selection of a calendar view: its first selected day.
 */
public class CalendarSelectDay<K> {
    private K firstSelectDay;

    public K getFirstSelectDay() {
        return firstSelectDay;
    }

    public void setFirstSelectDay(K firstSelectDay) {
        this.firstSelectDay = firstSelectDay;
    }
}
