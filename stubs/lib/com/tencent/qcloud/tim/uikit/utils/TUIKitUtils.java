// Stand-in for the old TUIKit's TUIKitUtils: the notification filter (plus a dp helper for the stand-in's views).
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMMessage;

public class TUIKitUtils {
    /** No notification for our own messages or for ones that do not count as unread. */
    public static boolean ignoreNotification(V2TIMMessage msg) {
        return msg == null || msg.isSelf() || msg.isExcludedFromUnreadCount();
    }

    public static int dp(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
