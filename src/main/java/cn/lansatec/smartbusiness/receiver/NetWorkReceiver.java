/*
 * Logs whether an active network is connected each time a connectivity broadcast arrives. It keeps
 * no state and changes nothing else.
 */
package cn.lansatec.smartbusiness.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.lansatec.smartbusiness.util.Logger;

/**
 * Registered by MainActivity for connectivity changes; it logs whether a network is up.
 */
public class NetWorkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null check logs
        // false instead of throwing.
        Logger.log("NetWorkReceiver", "connected " + (info != null && info.isConnected()));
    }
}
