/*
 * All reads and writes go to the one default SharedPreferences file through prefs, using plain
 * string keys. Each put overload stores its value under the value's own type, so a key must be
 * read back with the matching getter.
 */
package cn.lansatec.smartbusiness.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's default preferences.
 */
public class PreferenceUtil {
    private static SharedPreferences prefs(Context context) {
        // Any context can be passed, since the application context is taken from it before the
        // preferences are opened.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void put(Context context, String key, String value) {
        // apply changes the in-memory values at once and writes to disk in the background, so a
        // later read sees the new value even before it is saved.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void put(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
