// Stand-in for the old TUIKit's ChatLayout: title bar, message list and text input for one chat, working through the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends AbsChatLayout {
    /** The chat screen's activity, set by the app. */
    public static WeakReference<Activity> mActivity;

    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;
    private ChatManagerKit chatManager;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            boolean group = chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
            if (!chatInfo.getId().equals(group ? msg.getGroupID() : msg.getUserID()) || (!group && msg.getGroupID() != null)) {
                return;
            }
            MessageInfo info = messageLayout.addMessage(msg);
            if (chatManager.isChatFragmentShow()) {
                ChatManagerKit.markMessageAsRead(chatInfo);
            }
            if (dataListener != null) {
                dataListener.onNewMsg(info);
            }
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFEDEDED);
        titleBar = new TitleBarLayout(context);
        titleBar.setBackgroundColor(0xFFF6F6F6);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void initDefault() {
        inputLayout.setMessageHandler(this::send);
    }

    /** Opens the chat: title, current chat of the chat manager, history (marked read), draft and new-message updates. */
    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        titleBar.setTitle(TextUtils.isEmpty(info.getChatName()) ? info.getId() : info.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        chatManager = C2CChatManagerKit.getInstance();
        chatManager.setCurrentChatInfo(info);
        inputLayout.setChatInfo(info);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        chatManager.loadChatMessages(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                @SuppressWarnings("unchecked")
                List<V2TIMMessage> list = (List<V2TIMMessage>) data;
                loaded(list);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                loaded(new ArrayList<>());
            }
        });
    }

    private void loaded(List<V2TIMMessage> list) {
        messageLayout.setData(list);
        ChatManagerKit.markMessageAsRead(chatInfo);
        if (dataListener != null) {
            dataListener.onGetFriendStatus();
            dataListener.onLoad(messageLayout.getLastMessage());
        }
    }

    private void send(MessageInfo msg) {
        // A message joins the list only after the send succeeds, and a failed send shows nothing.
        // TUIKit lists the message at once with a sending state and marks a failure on its row.
        chatManager.sendMessage(msg, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                MessageInfo info = messageLayout.addMessage(msg.getTimMessage());
                if (dataListener != null) {
                    dataListener.onSend(info);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /** The peer is a friend now: the input is usable. */
    public void setFriended() {
        inputLayout.getInputText().setEnabled(true);
        inputLayout.getSendBtn().setEnabled(true);
    }

    public void hideInput() {
        inputLayout.setVisibility(GONE);
    }

    /** Leaves the chat: no more updates, and it stops being the current chat. */
    public void exitChat() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        if (chatManager != null && chatManager.getCurrentChatInfo() == chatInfo) {
            chatManager.setCurrentChatInfo(null);
        }
    }

    public ChatManagerKit getChatManager() {
        return chatManager;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }
}
