// Stand-in for the Tencent IM SDK's internal com.tencent.imsdk.message.Message (sender/receiver view of a V2TIMMessage).
package com.tencent.imsdk.message;

public class Message {
    private final String sender;
    private final String receiver;
    private final boolean messageSender;

    public Message(String sender, String receiver, boolean messageSender) {
        this.sender = sender;
        this.receiver = receiver;
        this.messageSender = messageSender;
    }

    public boolean isMessageSender() {
        return messageSender;
    }

    public String getSenderUserID() {
        return sender;
    }

    public String getReceiverUserID() {
        return receiver;
    }
}
