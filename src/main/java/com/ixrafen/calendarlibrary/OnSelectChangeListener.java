/*
 * Receives the selection holder after it changes; WeekAdapter uses it with CalendarDay as T.
 */
package com.ixrafen.calendarlibrary;

import com.ixrafen.calendarlibrary.model.CalendarSelectDay;

public interface OnSelectChangeListener<T> {
    void onSelectChanged(CalendarSelectDay<T> selectDay);
}
