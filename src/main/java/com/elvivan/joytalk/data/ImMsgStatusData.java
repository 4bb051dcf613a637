/*
 * Wraps a single int message state, set by the constructor and replaceable through the setter.
 */
package com.elvivan.joytalk.data;

public class ImMsgStatusData {
    // 消息状态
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
