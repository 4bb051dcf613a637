/*
 * Callback for network changes; the NetStateValue annotation restricts the int argument.
 */
package com.elvivan.joytalk.util.network;

/**
 * 网络状态变化的通知接口
 */
public interface OnNetStateChangedListener {
    void onNetWorkStateChanged(@NetStateChangeManager.NetStateValue int isConnected);
}
