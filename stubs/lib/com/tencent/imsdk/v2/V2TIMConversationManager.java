// Stand-in for the Tencent IM SDK's V2TIMConversationManager: the logged-in user's conversations of the in-process IM.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    public void addConversationListener(V2TIMConversationListener listener) {
        if (!V2TIMManager.conversationListeners.contains(listener)) {
            V2TIMManager.conversationListeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.conversationListeners.remove(listener);
    }

    /** The newest conversations first, count of them from index nextSeq. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (V2TIMManager.loginUser == null) {
            V2TIMManager.fail(callback, 6014, "not logged in");
            return;
        }
        List<V2TIMConversation> all = new ArrayList<>(V2TIMManager.conversationsOf(V2TIMManager.loginUser).values());
        Collections.sort(all, (a, b) -> Long.compare(time(b), time(a)));
        // nextSeq is read as a plain list index, and the result carries no next seq or finished
        // flag; the real SDK pages by an opaque seq returned in its result.
        int from = (int) Math.min(nextSeq, all.size());
        int to = (int) Math.min((long) from + count, all.size());
        V2TIMManager.ok(callback, new V2TIMConversationResult(new ArrayList<>(all.subList(from, to))));
    }

    private static long time(V2TIMConversation c) {
        return Math.max(c.lastMessage == null ? 0 : c.lastMessage.timestamp, c.draftTimestamp);
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMConversation c = V2TIMManager.loginUser == null ? null : V2TIMManager.conversationsOf(V2TIMManager.loginUser).get(conversationID);
        if (c == null) {
            V2TIMManager.fail(callback, 6004, "conversation not found");
        } else {
            V2TIMManager.ok(callback, c);
        }
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        // Only the conversation entry is removed and its messages stay in history, whereas the
        // real SDK also deletes the conversation's messages.
        if (V2TIMManager.loginUser == null || V2TIMManager.conversationsOf(V2TIMManager.loginUser).remove(conversationID) == null) {
            V2TIMManager.fail(callback, 6004, "conversation not found");
            return;
        }
        List<String> ids = Collections.singletonList(conversationID);
        V2TIMManager.post(() -> {
            for (V2TIMConversationListener l : V2TIMManager.conversationListeners) {
                l.onConversationDeleted(ids);
            }
        });
        V2TIMManager.ok(callback);
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        V2TIMConversation c = V2TIMManager.loginUser == null ? null : V2TIMManager.conversationsOf(V2TIMManager.loginUser).get(conversationID);
        if (c == null) {
            V2TIMManager.fail(callback, 6004, "conversation not found");
            return;
        }
        c.draftText = draftText == null || draftText.isEmpty() ? null : draftText;
        c.draftTimestamp = c.draftText == null ? 0 : System.currentTimeMillis() / 1000;
        V2TIMManager.conversationEvent(c, false);
        V2TIMManager.ok(callback);
    }
}
