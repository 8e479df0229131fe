package com.ixrafen.calendarlibrary;

/**
 * Marks a view that draws the days of one month.
 */
public interface DayViewContract {
}
