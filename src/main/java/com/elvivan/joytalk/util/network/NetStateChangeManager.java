package com.elvivan.joytalk.util.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers a NetStateReceiver for connectivity changes (create/destroy with the screen that owns
 * it) and passes each new state to the registered listeners.
 */
public class NetStateChangeManager {

    public static final int NET_STATE_DISCONNECTED = 0;
    public static final int NET_STATE_CONNECTED = 1;

    @IntDef({NET_STATE_DISCONNECTED, NET_STATE_CONNECTED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetStateValue {
    }

    private static final Map<Context, NetStateReceiver> sReceivers = new HashMap<>();
    private static final List<OnNetStateChangedListener> sListeners = new ArrayList<>();

    private NetStateChangeManager() {
    }

    public static void create(Context context) {
        if (!sReceivers.containsKey(context)) {
            NetStateReceiver receiver = new NetStateReceiver();
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            sReceivers.put(context, receiver);
        }
    }

    /**
     * Unregisters this context's receiver; when none is left, the listeners are dropped too.
     */
    public static void destroy(Context context) {
        NetStateReceiver receiver = sReceivers.remove(context);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        if (sReceivers.isEmpty()) {
            sListeners.clear();
        }
    }

    public static void addListener(OnNetStateChangedListener listener) {
        sListeners.add(listener);
    }

    public static void onNetWorkStateChanged(@NetStateValue int netState) {
        for (OnNetStateChangedListener listener : new ArrayList<>(sListeners)) {
            listener.onNetWorkStateChanged(netState);
        }
    }
}
