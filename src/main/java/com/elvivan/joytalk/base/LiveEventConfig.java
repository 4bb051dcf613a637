/*
 * Holds the string keys that name app-wide events, one constant per event. Every value here is
 * distinct, so no two constants address the same event, and comments mark the ones tied to login
 * checks, user info and feed posts.
 */
package com.elvivan.joytalk.base;

public class LiveEventConfig {

    public static final String EVENT_CLASS_USER_LOGIN_IN = "user_login";

    public static final String EVENT_EMPTY_WX_LOGIN = "wx_login";

    public static final String EVENT_EMPTY_WX_LOGIN_CODE = "wx_login_code";

    public static final String EVENT_BOOLEAN_WXPAY_RESULT = "wx_pay";

    // im校验完成
    public static final String EVENT_EMPTY_IM_LOGIN = "im_login";
    // 校验完成之后的获取用户信息信息
    public static final String EVENT_CLASS_WX_LOGIN_DATA = "wx_login_data";
    // 更新用户信息
    public static final String EVENT_CLASS_USER_INFO = "user_info";

    // 朋友圈发布成功
    public static final String EVENT_EMPTY_POST_FEED = "post_feed";
    // 消息数量
    public static final String EVENT_FEED_MSG_COUNT = "feed_msg_count";

}
