package com.ixrafen.calendarlibrary.utils;

/**
 * Created by ItemWeekView and not used further.
 */
public class CalendarHelper {
}
