// Stand-in for the old TUIKit's TUIConversationControllerListener (the app's text for a custom last message in the conversation list).
package com.tencent.qcloud.tim.uikit.base;

public interface TUIConversationControllerListener {
    CharSequence getConversationDisplayString(IBaseInfo info);
}
