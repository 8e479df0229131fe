package cn.lansatec.smartbusiness.util.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import cn.lansatec.smartbusiness.util.PreferenceUtil;

/**
 * The app language: "en_US" or "zh_CN" under PREF_LANGUAGE, applied to the resources.
 */
public class LanguageUtils {

    /** A context whose resources use locale. */
    public static Context applyLocale(Context context, Locale locale) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    public static void updateLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        Locale.setDefault(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /** Applies English or Simplified Chinese; an activity is recreated to show it. */
    public static void switchLanguage(Context context, boolean english) {
        updateLocale(context.getApplicationContext(), english ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE);
        if (context instanceof Activity) {
            ((Activity) context).recreate();
        }
    }

    public static boolean isEnglish(Context context) {
        return "en_US".equals(PreferenceUtil.getString(context, "PREF_LANGUAGE", ""));
    }
}
