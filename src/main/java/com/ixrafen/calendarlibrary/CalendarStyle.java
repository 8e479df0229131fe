package com.ixrafen.calendarlibrary;

import android.view.View;

import java.util.Date;

/**
 * Makes the header view drawn above the item at position, whose first day is date.
 */
public interface CalendarStyle {
    View createView(int position, Date date);
}
