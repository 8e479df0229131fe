/*
 * Callback for a tapped day; WeekAdapter implements it to record the tapped day as the selection.
 */
package com.ixrafen.calendarlibrary;

import com.ixrafen.calendarlibrary.model.CalendarDay;

public interface OnDayClickListener {
    void onDayClick(CalendarDay day);
}
