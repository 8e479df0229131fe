/*
 * Reads the Settings.Secure ANDROID_ID value through the application's content resolver.
 */
package cn.lansatec.smartbusiness.util;

import android.provider.Settings;

import cn.lansatec.smartbusiness.ui.main.CwApplication;

public class DeviceInfo {
    public static String getDeviceId() {
        return Settings.Secure.getString(CwApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
