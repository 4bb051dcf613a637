// Stand-in for the old TUIKit's MessageInfoUtil: builds MessageInfo rows from IM messages, and their list text.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IBaseInfo;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {
    public static MessageInfo buildTextMessage(String text) {
        return createMessageInfo(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /** A custom message with the given payload; excluded messages add nothing to the receiver's unread count. */
    public static MessageInfo buildCustomMessage(String data, boolean excludedFromUnreadCount) {
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8));
        msg.setExcludedFromUnreadCount(excludedFromUnreadCount);
        return createMessageInfo(msg);
    }

    /** A row whose extra is the message's display text. */
    public static MessageInfo createMessageInfo(V2TIMMessage msg) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        info.setMsgType(msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ? MessageInfo.MSG_TYPE_TEXT : MessageInfo.MSG_TYPE_CUSTOM);
        info.setExtra(getDisplayString(msg));
        return info;
    }

    /** Text of a text message; for a custom one, the app controllers' text. */
    public static String getDisplayString(V2TIMMessage msg) {
        if (msg == null) {
            return null;
        }
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            return msg.getTextElem().getText();
        }
        for (TUIChatControllerListener chat : TUIKitListenerManager.getInstance().getChatListeners()) {
            IBaseInfo info = chat.createCommonInfoFromTimMessage(msg);
            if (info == null) {
                continue;
            }
            for (TUIConversationControllerListener c : TUIKitListenerManager.getInstance().getConversationListeners()) {
                CharSequence s = c.getConversationDisplayString(info);
                if (s != null && s.length() > 0) {
                    return s.toString();
                }
            }
        }
        return "[自定义消息]";
    }
}
