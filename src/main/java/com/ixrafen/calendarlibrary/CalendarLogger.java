/*
 * Writes each message at debug level under the tag "CalendarLibrary", with no switch to turn it
 * off.
 */
package com.ixrafen.calendarlibrary;

import android.util.Log;

public class CalendarLogger {
    public static void log(String msg) {
        Log.d("CalendarLibrary", msg);
    }
}
