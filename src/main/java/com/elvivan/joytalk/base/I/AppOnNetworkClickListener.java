package com.elvivan.joytalk.base.I;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

/**
 * Click handler that checks the network first: a click with a connected network goes to
 * onNetworkClick, one without goes to onNoNetworkClick.
 */
public abstract class AppOnNetworkClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        ConnectivityManager manager = (ConnectivityManager) view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            onNetworkClick(view);
        } else {
            onNoNetworkClick(view);
        }
    }

    public abstract void onNetworkClick(View view);

    public void onNoNetworkClick(View view) {

    }
}
