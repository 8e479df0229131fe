package cn.lansatec.smartbusiness.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.lansatec.smartbusiness.ui.main.CwApplication;

public class AppInfoUtil {
    /** The installed versionName; "" if the package cannot be read. */
    public static String getVersionName() {
        try {
            return CwApplication.instance.getPackageManager()
                    .getPackageInfo(CwApplication.instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The "CHANNEL" meta-data of the application, or "" when there is none. */
    public static String getChannel() throws PackageManager.NameNotFoundException {
        ApplicationInfo info = CwApplication.instance.getPackageManager()
                .getApplicationInfo(CwApplication.instance.getPackageName(), PackageManager.GET_META_DATA);
        return info.metaData == null ? "" : info.metaData.getString("CHANNEL", "");
    }
}
