// Stand-in for the old TUIKit's ConversationLayout: title bar over the conversation list; reloads on the IM stand-in's conversation events.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

/**
 * Title bar over a conversation list. Once loadConversation has run, every new, changed or deleted
 * conversation event reloads the whole list from ConversationManagerKit, keeping the
 * planet-or-main choice made at load time.
 */
public class ConversationLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final ConversationListLayout conversationList;
    private boolean planet;
    private boolean loaded;

    private final V2TIMConversationListener listener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            reload();
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            reload();
        }

        @Override
        public void onConversationDeleted(List<String> conversationIDList) {
            reload();
        }
    };

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        conversationList = new ConversationListLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Starts following the IM's conversation changes (until the view is detached). */
    public void initDefault() {
        V2TIMManager.getConversationManager().addConversationListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        V2TIMManager.getConversationManager().removeConversationListener(listener);
    }

    /** Loads the list ConversationManagerKit.setFromPlanet chose (planet or main) and keeps to it on later updates. */
    public void loadConversation() {
        planet = ConversationManagerKit.getInstance().fromPlanet;
        loaded = true;
        reload();
    }

    private void reload() {
        if (!loaded) {
            return;
        }
        ConversationManagerKit.getInstance().loadConversation(planet, new IUIKitCallBack() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object data) {
                conversationList.setData((List<ConversationInfo>) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /**
     * The position is ignored here, and the list changes only when a later conversation event
     * reloads it.
     */
    public void deleteConversation(int position, ConversationInfo conversation) {
        V2TIMManager.getConversationManager().deleteConversation(conversation.getConversationId(), null);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }
}
