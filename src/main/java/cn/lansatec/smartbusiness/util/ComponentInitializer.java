package cn.lansatec.smartbusiness.util;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

/**
 * Starts the SDKs the app uses at launch.
 */
public class ComponentInitializer {
    public static void init(Application application) {
        JPushInterface.init(application);
    }
}
