/*
 * On each delivered broadcast, reads the active network from ConnectivityManager. It then reports
 * 1 to NetStateChangeManager if that network is connected, and 0 otherwise.
 */
package com.torratix.base.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elvivan.joytalk.util.network.NetStateChangeManager;

public class NetStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the service is unavailable, nothing is reported at all.
        if (manager == null){
            return;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A null active network, meaning none, counts as disconnected and reports 0.
        if (networkInfo != null && networkInfo.isConnected()){
            NetStateChangeManager.onNetWorkStateChanged(1);
        }else{
            NetStateChangeManager.onNetWorkStateChanged(0);
        }
    }
}
