// Stand-in for the Tencent IM SDK's V2TIMConversation: one user's view of a one-to-one or group chat (last message, unread count, draft).
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final String conversationID;
    private final int type;
    private final String targetID;
    int unreadCount;
    V2TIMMessage lastMessage;
    String draftText;
    long draftTimestamp;

    V2TIMConversation(String conversationID, int type, String targetID) {
        this.conversationID = conversationID;
        this.type = type;
        this.targetID = targetID;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return type == V2TIM_C2C ? targetID : null;
    }

    public String getGroupID() {
        return type == V2TIM_GROUP ? targetID : null;
    }

    public String getShowName() {
        String name = type == V2TIM_C2C ? V2TIMManager.user(targetID).getNickName()
                : V2TIMManager.groups.containsKey(targetID) ? V2TIMManager.groups.get(targetID).getGroupName() : null;
        return name == null || name.isEmpty() ? targetID : name;
    }

    public String getFaceUrl() {
        // Groups always give null here, while the real SDK returns the group's face URL.
        return type == V2TIM_C2C ? V2TIMManager.user(targetID).getFaceUrl() : null;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public String getDraftText() {
        return draftText;
    }
}
