/*
 * Thin wrapper over the IM SDK's own IMLog that prefixes every tag with "TUIKit-". For example,
 * i("login", msg) logs under the tag "TUIKit-login" at info level.
 */
package com.elvivan.joytalk.ui.im;

public class IMLog {

    private static final String PRE = "TUIKit-";

    private static String mixTag(String sub) {
        return PRE + sub;
    }

    public static void v(String sub, String msg) {
        com.tencent.imsdk.common.IMLog.v(mixTag(sub), msg);
    }

    public static void d(String sub, String msg) {
        com.tencent.imsdk.common.IMLog.d(mixTag(sub), msg);
    }

    public static void i(String sub, String msg) {
        com.tencent.imsdk.common.IMLog.i(mixTag(sub), msg);
    }

    public static void w(String sub, String msg) {
        com.tencent.imsdk.common.IMLog.w(mixTag(sub), msg);
    }

    public static void e(String sub, String msg) {
        com.tencent.imsdk.common.IMLog.e(mixTag(sub), msg);
    }

}
