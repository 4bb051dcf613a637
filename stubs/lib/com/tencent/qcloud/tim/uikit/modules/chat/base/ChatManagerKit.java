// Stand-in for the old TUIKit's ChatManagerKit: the current chat's history, sending and read marks through the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.Collections;
import java.util.List;

public class ChatManagerKit {
    private ChatInfo currentChatInfo;
    private boolean chatShow;

    public void setCurrentChatInfo(ChatInfo info) {
        currentChatInfo = info;
    }

    public ChatInfo getCurrentChatInfo() {
        return currentChatInfo;
    }

    /** While the chat is on screen its new messages are marked read at once. */
    public void setChatFragmentShow(boolean show) {
        chatShow = show;
        if (show && currentChatInfo != null) {
            markMessageAsRead(currentChatInfo);
        }
    }

    public boolean isChatFragmentShow() {
        return chatShow;
    }

    public static void markMessageAsRead(ChatInfo info) {
        if (info.getType() == V2TIMConversation.V2TIM_GROUP) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(info.getId(), null);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(info.getId(), null);
        }
    }

    /** The current chat's messages, oldest first, as a List of V2TIMMessage. */
    public void loadChatMessages(IUIKitCallBack callBack) {
        V2TIMValueCallback<List<V2TIMMessage>> cb = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                Collections.reverse(list);
                callBack.onSuccess(list);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError("ChatManagerKit", code, desc);
            }
        };
        // The whole history comes back in one call because the count is Integer.MAX_VALUE. TUIKit
        // loads a page at a time as the user scrolls up.
        if (currentChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(currentChatInfo.getId(), Integer.MAX_VALUE, null, cb);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(currentChatInfo.getId(), Integer.MAX_VALUE, null, cb);
        }
    }

    /** Sends to the current chat; the callback gets the MessageInfo back. */
    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack) {
        // The retry flag is ignored here; in TUIKit it marks a resend of a message that failed
        // before.
        boolean group = currentChatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), group ? null : currentChatInfo.getId(),
                group ? currentChatInfo.getId() : null, 0, false, null, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage msg) {
                        callBack.onSuccess(message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callBack.onError("ChatManagerKit", code, desc);
                    }
                });
    }
}
