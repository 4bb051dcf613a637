// Stand-in for the old TUIKit's InputLayout: a text field and a send button that sends through the chat's MessageHandler;
// the voice / emoji / more buttons are plain placeholders (the stand-in chat has text only) that the app can show, hide and enable.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitUtils;

public class InputLayout extends LinearLayout {
    public interface OnPermissionCallback {
        void onCallback(boolean isGranted);
    }

    /** Asked before voice recording; the stand-in records no voice, so it is only kept. */
    public interface OnRequestPermission {
        void requestPermission(OnPermissionCallback callback, String... permissions);
    }

    /** Returns true when the app has taken the text over, so the kit does not send it. */
    public interface SendTxtMessageHandler {
        boolean sendMessage(String text);
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    private final TextView audioButton;
    private final EditText inputText;
    private final TextView emojiButton;
    private final TextView moreButton;
    private final TextView sendButton;
    private OnRequestPermission requestPermission;
    private SendTxtMessageHandler sendTxtMessageHandler;
    private MessageHandler messageHandler;
    private ChatInfo chatInfo;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int p = TUIKitUtils.dp(context, 6);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(p, p, p, p);
        setBackgroundColor(0xFFF6F6F6);
        audioButton = button(context, "语音");
        inputText = new EditText(context);
        inputText.setTextSize(15);
        inputText.setBackgroundColor(Color.WHITE);
        inputText.setPadding(p, p, p, p);
        emojiButton = button(context, "表情");
        moreButton = button(context, "更多");
        sendButton = button(context, "发送");
        sendButton.setTextColor(0xFF1E7CF2);
        addView(audioButton);
        addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(emojiButton);
        addView(moreButton);
        addView(sendButton);
        sendButton.setOnClickListener(v -> {
            String text = inputText.getText().toString();
            if (TextUtils.isEmpty(text.trim())) {
                return;
            }
            if (sendTxtMessageHandler != null && sendTxtMessageHandler.sendMessage(text)) {
                return;
            }
            sendText(false);
        });
    }

    private static TextView button(Context context, String label) {
        TextView b = new TextView(context);
        int p = TUIKitUtils.dp(context, 8);
        b.setText(label);
        b.setTextSize(14);
        b.setTextColor(Color.DKGRAY);
        b.setPadding(p, p, p, p);
        return b;
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    /** The chat the draft belongs to; its saved draft goes back into the text field. */
    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        V2TIMManager.getConversationManager().getConversation(conversationId(), new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation c) {
                if (!TextUtils.isEmpty(c.getDraftText()) && inputText.getText().length() == 0) {
                    inputText.setText(c.getDraftText());
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private String conversationId() {
        return (chatInfo.getType() == V2TIMConversation.V2TIM_GROUP ? "group_" : "c2c_") + chatInfo.getId();
    }

    /** Sends the typed text as a text message; excluded messages add nothing to the receiver's unread count. */
    public void sendText(boolean excludedFromUnreadCount) {
        String text = inputText.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || messageHandler == null) {
            return;
        }
        MessageInfo info = MessageInfoUtil.buildTextMessage(text);
        info.getTimMessage().setExcludedFromUnreadCount(excludedFromUnreadCount);
        inputText.setText("");
        messageHandler.sendMessage(info);
    }

    /** Saves the typed text as the conversation's draft. */
    public void setDraft() {
        if (chatInfo != null) {
            V2TIMManager.getConversationManager().setConversationDraft(conversationId(), inputText.getText().toString(), null);
        }
    }

    public void setRequestPermission(OnRequestPermission requestPermission) {
        this.requestPermission = requestPermission;
    }

    public void setSendTxtMessageHandler(SendTxtMessageHandler handler) {
        sendTxtMessageHandler = handler;
    }

    public void disableAudioInput(boolean disable) {
        audioButton.setVisibility(disable ? GONE : VISIBLE);
    }

    public void disableEmojiInput(boolean disable) {
        emojiButton.setVisibility(disable ? GONE : VISIBLE);
    }

    public void disableMoreInput(boolean disable) {
        moreButton.setVisibility(disable ? GONE : VISIBLE);
    }

    /** The stand-in's "more" button has no file action to remove. */
    public void disableSendFileAction(boolean disable) {
    }

    /** The stand-in's "more" button has no video action to remove. */
    public void disableVideoRecordAction(boolean disable) {
    }

    public View getAudioInputSwitchButton() {
        return audioButton;
    }

    public EditText getInputText() {
        return inputText;
    }

    public View getEmojiInputButton() {
        return emojiButton;
    }

    public View getMoreInputButton() {
        return moreButton;
    }

    public View getSendBtn() {
        return sendButton;
    }
}
