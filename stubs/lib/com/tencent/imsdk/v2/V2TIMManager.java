// Stand-in for the Tencent IM SDK's V2TIMManager: an in-process IM "server" whose store (users, conversations, messages, groups)
// is static and shared by every login in this process; every callback is posted to the main looper.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    static String loginUser;
    static final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    /** owner user id -> conversation id -> that owner's conversation */
    static final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    /** chat key -> messages, oldest first; shared by both sides of a chat */
    static final Map<String, List<V2TIMMessage>> history = new HashMap<>();
    static final Map<String, V2TIMGroupInfo> groups = new HashMap<>();
    static final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    private static long msgSeq;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.INSTANCE;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return V2TIMOfflinePushManager.INSTANCE;
    }

    public String getVersion() {
        // This is always this fixed string here; the real SDK reports the version of its own
        // build.
        return "5.1.62";
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        // Any non-empty signature is accepted and no init is required first; the real SDK needs
        // initSDK and has the server verify userSig.
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            fail(callback, 6017, "invalid parameters");
            return;
        }
        loginUser = userID;
        user(userID);
        ok(callback);
        // like the SDK's sync after login: the user's stored conversations are reported as changed
        List<V2TIMConversation> mine = new ArrayList<>(conversationsOf(userID).values());
        if (!mine.isEmpty()) {
            conversationEvent(mine, false);
        }
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        ok(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, 6014, "not logged in");
            return;
        }
        V2TIMUserFullInfo me = user(loginUser);
        // All three fields are always copied, so fields left unset overwrite the profile with null
        // or 0; the real SDK changes only the fields whose setters were called.
        me.nickName = info.nickName;
        me.faceUrl = info.faceUrl;
        me.gender = info.gender;
        ok(callback);
    }

    // ---- the store ----

    static V2TIMUserFullInfo user(String id) {
        V2TIMUserFullInfo u = users.get(id);
        if (u == null) {
            u = new V2TIMUserFullInfo();
            users.put(id, u);
        }
        return u;
    }

    static Map<String, V2TIMConversation> conversationsOf(String owner) {
        Map<String, V2TIMConversation> m = conversations.get(owner);
        if (m == null) {
            m = new LinkedHashMap<>();
            conversations.put(owner, m);
        }
        return m;
    }

    static String chatKey(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    /** Stores a sent message, updates the conversations of sender and recipients and tells the logged-in user's listeners. */
    static void deliver(V2TIMMessage msg, List<String> recipients) {
        msg.msgID = String.valueOf(++msgSeq);
        msg.timestamp = System.currentTimeMillis() / 1000;
        V2TIMUserFullInfo from = user(msg.sender);
        msg.nickName = from.nickName;
        msg.faceUrl = from.faceUrl;
        boolean group = msg.groupID != null;
        List<V2TIMMessage> list = history.get(group ? "group_" + msg.groupID : chatKey(msg.sender, msg.receiver));
        if (list == null) {
            list = new ArrayList<>();
            history.put(group ? "group_" + msg.groupID : chatKey(msg.sender, msg.receiver), list);
        }
        list.add(msg);
        List<String> owners = new ArrayList<>(recipients);
        owners.add(0, msg.sender);
        for (String owner : owners) {
            String target = group ? msg.groupID : owner.equals(msg.sender) ? msg.receiver : msg.sender;
            String id = (group ? "group_" : "c2c_") + target;
            Map<String, V2TIMConversation> m = conversationsOf(owner);
            V2TIMConversation c = m.get(id);
            boolean isNew = c == null;
            if (isNew) {
                c = new V2TIMConversation(id, group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C, target);
                m.put(id, c);
            }
            c.lastMessage = msg;
            if (!owner.equals(msg.sender) && !msg.isExcludedFromUnreadCount()) {
                c.unreadCount++;
            }
            if (owner.equals(loginUser)) {
                conversationEvent(c, isNew);
            }
        }
        if (loginUser != null && !loginUser.equals(msg.sender) && recipients.contains(loginUser)) {
            post(() -> {
                for (V2TIMAdvancedMsgListener l : msgListeners) {
                    l.onRecvNewMessage(msg);
                }
            });
        }
    }

    static void conversationEvent(V2TIMConversation c, boolean isNew) {
        conversationEvent(Collections.singletonList(c), isNew);
    }

    static void conversationEvent(List<V2TIMConversation> list, boolean isNew) {
        post(() -> {
            for (V2TIMConversationListener l : conversationListeners) {
                if (isNew) {
                    l.onNewConversation(list);
                } else {
                    l.onConversationChanged(list);
                }
            }
        });
    }

    // ---- callbacks on the main looper ----

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void ok(V2TIMCallback cb) {
        if (cb != null) {
            post(cb::onSuccess);
        }
    }

    static void fail(V2TIMCallback cb, int code, String desc) {
        if (cb != null) {
            post(() -> cb.onError(code, desc));
        }
    }

    static <T> void ok(V2TIMValueCallback<T> cb, T value) {
        if (cb != null) {
            post(() -> cb.onSuccess(value));
        }
    }

    static void fail(V2TIMValueCallback<?> cb, int code, String desc) {
        if (cb != null) {
            post(() -> cb.onError(code, desc));
        }
    }
}
