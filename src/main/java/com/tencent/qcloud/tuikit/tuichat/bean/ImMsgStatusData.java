/*
 * Mutable holder for a single int message state, which is set in the constructor and can be
 * changed with setMsgState.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class ImMsgStatusData {

    private int msgState;

    public ImMsgStatusData(int msgState) {
        this.msgState = msgState;
    }

    public int getMsgState() {
        return msgState;
    }

    public void setMsgState(int msgState) {
        this.msgState = msgState;
    }
}
