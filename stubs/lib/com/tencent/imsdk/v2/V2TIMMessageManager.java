// Stand-in for the Tencent IM SDK's V2TIMMessageManager: creates, sends, lists and marks read the in-process IM's messages.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!V2TIMManager.msgListeners.contains(listener)) {
            V2TIMManager.msgListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.msgListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text), null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.setData(data);
        return new V2TIMMessage(null, elem);
    }

    /** Sends to a user (receiver) or to a group (groupID); the callback gets the sent message. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMValueCallback<V2TIMMessage> callback) {
        String me = V2TIMManager.loginUser;
        if (me == null) {
            V2TIMManager.fail(callback, 6014, "not logged in");
            return null;
        }
        List<String> recipients = new ArrayList<>();
        if (groupID != null && !groupID.isEmpty()) {
            V2TIMGroupInfo group = V2TIMManager.groups.get(groupID);
            if (group == null) {
                V2TIMManager.fail(callback, 10010, "group not found");
                return null;
            }
            recipients.addAll(group.members);
            recipients.remove(me);
            message.groupID = groupID;
        } else {
            recipients.add(receiver);
            message.receiver = receiver;
        }
        // priority and onlineUserOnly are ignored, so every message is stored and counted as
        // unread; in the real SDK an online-only message is neither kept in history nor counted as
        // unread.
        message.sender = me;
        message.offlinePushInfo = offlinePushInfo;
        V2TIMManager.deliver(message, recipients);
        V2TIMManager.ok(callback, message);
        return message.msgID;
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (V2TIMManager.loginUser == null) {
            V2TIMManager.fail(callback, 6014, "not logged in");
            return;
        }
        V2TIMManager.ok(callback, page(V2TIMManager.history.get(V2TIMManager.chatKey(V2TIMManager.loginUser, userID)), count, lastMsg));
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.ok(callback, page(V2TIMManager.history.get("group_" + groupID), count, lastMsg));
    }

    /** Up to count messages older than lastMsg (or the newest ones), newest first. */
    private static List<V2TIMMessage> page(List<V2TIMMessage> all, int count, V2TIMMessage lastMsg) {
        List<V2TIMMessage> result = new ArrayList<>();
        if (all == null) {
            return result;
        }
        int end = lastMsg == null ? all.size() : Math.max(0, all.indexOf(lastMsg));
        result.addAll(all.subList(Math.max(0, end - count), end));
        Collections.reverse(result);
        return result;
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead("c2c_" + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead("group_" + groupID, callback);
    }

    private static void markRead(String conversationID, V2TIMCallback callback) {
        if (V2TIMManager.loginUser == null) {
            V2TIMManager.fail(callback, 6014, "not logged in");
            return;
        }
        V2TIMConversation c = V2TIMManager.conversationsOf(V2TIMManager.loginUser).get(conversationID);
        if (c != null && c.unreadCount != 0) {
            c.unreadCount = 0;
            V2TIMManager.conversationEvent(c, false);
        }
        V2TIMManager.ok(callback);
    }
}
