// Stand-in for the Tencent IM SDK's V2TIMOfflinePushManager: there is no push service, so the app-state reports just succeed.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    static final V2TIMOfflinePushManager INSTANCE = new V2TIMOfflinePushManager();

    public void doForeground(V2TIMCallback callback) {
        V2TIMManager.ok(callback);
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        V2TIMManager.ok(callback);
    }
}
