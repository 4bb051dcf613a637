// Stand-in for TIMCommon's TUIMessageBean: a message of the newer chat kit; subclasses read their fields from the IM message.
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class TUIMessageBean {
    private V2TIMMessage v2TIMMessage;
    private boolean twoLike;

    public void setV2TIMMessage(V2TIMMessage message) {
        v2TIMMessage = message;
        onProcessMessage(message);
    }

    public boolean isSelf() {
        return v2TIMMessage != null && v2TIMMessage.isSelf();
    }

    /** The app's match flag: the application was answered with a match. */
    public boolean isTwoLike() {
        return twoLike;
    }

    public void setTwoLike(boolean twoLike) {
        this.twoLike = twoLike;
    }

    public abstract void onProcessMessage(V2TIMMessage message);

    public abstract String onGetDisplayString();
}
