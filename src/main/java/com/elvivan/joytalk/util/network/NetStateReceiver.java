/*
 * Broadcast receiver that reads the active network from ConnectivityManager on each broadcast and
 * passes 1 to NetStateChangeManager when it is connected, or 0 when there is no active network or
 * it is not connected.
 */
package com.elvivan.joytalk.util.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // When the system service is unavailable, nothing is reported, not even a disconnected
        // state.
        if (connectivity == null) {
            return;
        } else {
            NetworkInfo info = connectivity
                    .getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                NetStateChangeManager.onNetWorkStateChanged(1);
            }
            else {
                NetStateChangeManager.onNetWorkStateChanged(0);
            }
        }
    }
}
