// A small stand-in for Tencent Bugly's CrashReport (not served on Maven Central), written for this
// app: it keeps the settings it is given and reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String appId;
    private static boolean debug;
    private static UserStrategy strategy;

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        CrashReport.appId = appId;
        CrashReport.debug = isDebug;
        CrashReport.strategy = strategy;
    }

    public static class UserStrategy {
        private String deviceId;
        private String appChannel;
        private long appReportDelay;

        public UserStrategy(Context context) {
        }

        public UserStrategy setDeviceID(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public UserStrategy setAppChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        public UserStrategy setAppReportDelay(long delay) {
            this.appReportDelay = delay;
            return this;
        }
    }
}
