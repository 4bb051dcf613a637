// Stand-in for the Tencent IM SDK's V2TIMOfflinePushInfo (title and text of a push notification; the stand-in's senders set none).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
