/*
 * Pairs an int message type with a FriendMsgBean payload; the only constructor sets both, and the
 * code attaches no meaning to particular type values.
 */
package com.elvivan.joytalk.data;

public class IMCustomData {
    // 消息类型
    private int MessageType;
    // 消息数据
    private FriendMsgBean MessageValue;

    public IMCustomData(int messageType, FriendMsgBean messageValue) {
        this.MessageType = messageType;
        this.MessageValue = messageValue;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public FriendMsgBean getMessageValue() {
        return MessageValue;
    }

    public void setMessageValue(FriendMsgBean messageValue) {
        MessageValue = messageValue;
    }
}
