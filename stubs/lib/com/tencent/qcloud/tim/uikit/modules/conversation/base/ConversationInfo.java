// Stand-in for the old TUIKit's ConversationInfo: one row of the conversation list.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationInfo {
    private final String id;
    private final String conversationId;
    private final boolean group;
    private final String title;
    private final List<Object> iconUrlList = new ArrayList<>();
    private final MessageInfo lastMessage;
    private final int unRead;
    private final long socialId;

    public ConversationInfo(String id, String conversationId, boolean group, String title, String iconUrl,
                            MessageInfo lastMessage, int unRead, long socialId) {
        this.id = id;
        this.conversationId = conversationId;
        this.group = group;
        this.title = title;
        this.iconUrlList.add(iconUrl == null ? "" : iconUrl);
        this.lastMessage = lastMessage;
        this.unRead = unRead;
        this.socialId = socialId;
    }

    /** The user or group id. */
    public String getId() {
        return id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public boolean isGroup() {
        return group;
    }

    public String getTitle() {
        return title;
    }

    public List<Object> getIconUrlList() {
        return iconUrlList;
    }

    /** Null when the conversation has no message; its extra is the display text. */
    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    public int getUnRead() {
        return unRead;
    }

    /** For an anonymous (planet) group: the other member's social id. */
    public long getSocialId() {
        return socialId;
    }
}
