// A small stand-in for the JPush SDK's JPushInterface, written for this app: a push service that
// keeps whether push is stopped and the alias bound to this device. It opens no connection.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean stopped;
    private static String alias;

    public static void init(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
