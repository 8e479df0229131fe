/*
 * Reads the current screen width, in pixels, from the application's display metrics.
 */
package cn.lansatec.smartbusiness.util;

import cn.lansatec.smartbusiness.ui.main.CwApplication;

public class DensityUtils {
    public static int getScreenWidth() {
        return CwApplication.instance.getResources().getDisplayMetrics().widthPixels;
    }
}
