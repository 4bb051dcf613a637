/*
 * Callback for network state changes, taking the int state typed by
 * NetStateChangeManager.NetStateValue.
 */
package com.torratix.base.utils.network;

import com.elvivan.joytalk.util.network.NetStateChangeManager;

public interface OnNetStateChangedListener {
    // 监听网络变化
    void onNetWorkStateChanged(@NetStateChangeManager.NetStateValue int netState);
}
