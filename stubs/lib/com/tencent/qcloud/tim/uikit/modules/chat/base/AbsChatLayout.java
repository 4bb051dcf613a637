// Stand-in for the old TUIKit's AbsChatLayout: the chat view's base, with the app's data listener (the calls come from ChatLayout).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class AbsChatLayout extends LinearLayout {
    /** Told after loading (to ask the friend status, then with the last message or null), after a send, and on a new message. */
    public abstract static class OnDataListener {
        public void onGetFriendStatus() {
        }

        public void onLoad(MessageInfo lastMessageInfo) {
        }

        public void onSend(MessageInfo lastMessageInfo) {
        }

        public void onNewMsg(MessageInfo lastMessageInfo) {
        }
    }

    protected OnDataListener dataListener;

    public AbsChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataLoaded(OnDataListener listener) {
        dataListener = listener;
    }
}
