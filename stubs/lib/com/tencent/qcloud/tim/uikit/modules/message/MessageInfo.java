// Stand-in for the old TUIKit's MessageInfo: one chat row (type, shown extra, sender, the IM message); isTwoLike is the app's match flag.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IBaseInfo;

public class MessageInfo implements IBaseInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_CUSTOM = 128;

    private int msgType = MSG_TYPE_CUSTOM;
    private Object extra;
    private String fromUser;
    private V2TIMMessage timMessage;
    private boolean twoLike;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /** The user set by the app, else the sender of the IM message. */
    public String getFromUser() {
        return fromUser != null ? fromUser : timMessage != null ? timMessage.getSender() : null;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public boolean isSelf() {
        return timMessage != null && timMessage.isSelf();
    }

    public boolean isGroup() {
        return timMessage != null && timMessage.getGroupID() != null;
    }

    public boolean isExcludedFromUnreadCount() {
        return timMessage != null && timMessage.isExcludedFromUnreadCount();
    }

    /** True for a match application (100001) once a match message (100002) follows it in the chat. */
    public boolean isTwoLike() {
        return twoLike;
    }

    public void setTwoLike(boolean twoLike) {
        this.twoLike = twoLike;
    }
}
