// Stand-in for the old TUIKit's TUIKitListenerManager: holds the app's chat/conversation controllers (and the message sender the app sets).
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton registry of the app's chat and conversation controllers, handed back as the live
 * lists.
 */
public class TUIKitListenerManager {
    private static final TUIKitListenerManager INSTANCE = new TUIKitListenerManager();
    private final List<TUIChatControllerListener> chatListeners = new ArrayList<>();
    private final List<TUIConversationControllerListener> conversationListeners = new ArrayList<>();
    private ChatManagerKit messageSender;

    public static TUIKitListenerManager getInstance() {
        return INSTANCE;
    }

    public void addChatListener(TUIChatControllerListener listener) {
        chatListeners.add(listener);
    }

    public void addConversationListener(TUIConversationControllerListener listener) {
        conversationListeners.add(listener);
    }

    public List<TUIChatControllerListener> getChatListeners() {
        return chatListeners;
    }

    public List<TUIConversationControllerListener> getConversationListeners() {
        return conversationListeners;
    }

    public void setMessageSender(ChatManagerKit sender) {
        messageSender = sender;
    }
}
