/*
 * Hosts the Tencent IM UI kit's conversation list in one of two modes, chosen by the "fromPlanet"
 * argument. In main mode the title is "消息" and a right icon opens the apply-for screen. In planet
 * mode the title is "星球消息" and a back button finishes the activity. Item clicks, child clicks and
 * long presses are routed by conversation id: a few fixed ids open their own screens and are
 * marked read, while other ids open a chat, a user profile or a planet profile. On every resume
 * the shared ConversationManagerKit gets the mode and user id before the list reloads, and the
 * "im_login" event triggers another reload.
 */
package com.elvivan.joytalk.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseVMFragment;
import com.elvivan.joytalk.base.BaseViewModel;
import com.elvivan.joytalk.data.FeedPlanetData;
import com.elvivan.joytalk.databinding.MainMessageFragmentBinding;
import com.elvivan.joytalk.dialog.base.DialogComfrim;
import com.elvivan.joytalk.ui.activity.IMChatActivity;
import com.elvivan.joytalk.ui.activity.IMMutualActivity;
import com.elvivan.joytalk.ui.activity.MessageApplyForActivity;
import com.elvivan.joytalk.ui.activity.UserDetailActivity;
import com.elvivan.joytalk.ui.activity.UserDetailPlanetActivity;
import com.elvivan.joytalk.ui.activity.UserSuperLikeActivity;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.widget.MainNavigateTabBar;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * 消息页面
 */
public class MainMessageFragment extends BaseVMFragment<MainMessageFragmentBinding, BaseViewModel> implements MainNavigateTabBar.onRepeatClickListener {

    /**
     * Stays false when there are no arguments or the key is missing, which means main mode. It
     * also sets the mode number given to IMMutualActivity.
     */
    private boolean fromPlanet;

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        if (bundle != null) {
            fromPlanet = bundle.getBoolean("fromPlanet", false);
        }
    }

    @Override
    protected void initView() {
        binding.getRoot().setPadding(0, UIHelper.getStatusBarHeight(getActivity()), 0, 0);
        initConversation();
    }

    /**
     * Sets up the title bar for the current mode, then initialises the list and attaches its three
     * click handlers.
     */
    private void initConversation() {
        if (!fromPlanet) {
            binding.conversationLayout.getTitleBar().setRightIcon(R.mipmap.ic_message_friend);
            binding.conversationLayout.getTitleBar().setOnRightClickListener(view -> {
                MessageApplyForActivity.show(getActivity());
            });
            binding.conversationLayout.getTitleBar().setTitle("消息", ITitleBarLayout.POSITION.MIDDLE);
            binding.conversationLayout.getTitleBar().getLeftGroup().setVisibility(View.GONE);
        } else {
            binding.conversationLayout.getTitleBar().setTitle("星球消息", ITitleBarLayout.POSITION.MIDDLE);
            binding.conversationLayout.getTitleBar().getLeftGroup().setVisibility(View.VISIBLE);
            binding.conversationLayout.getTitleBar().getRightGroup().setVisibility(View.GONE);
            binding.conversationLayout.getTitleBar().setOnLeftClickListener(view -> {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
        }
        binding.conversationLayout.initDefault();
        // 25 dp is turned into pixels here because setItemAvatarRadius is given a pixel value.
        binding.conversationLayout.getConversationList().setItemAvatarRadius(UIHelper.dpToPx(25));
        // For the fixed ids the chat screen is never opened, so the conversation is marked read
        // here to clear its unread count. Any other id opens a normal chat.
        binding.conversationLayout.getConversationList().setOnItemClickListener((v, position, conversationInfo) -> {
            switch (conversationInfo.getId()) {
                case "1427982387115069440":
                case "1427982387115069440_anonymous":
                    // The mode is passed as 1 for planet and 0 for main.
                    IMMutualActivity.show(getActivity(), fromPlanet ? 1 : 0);
                    ChatInfo chatInfo = new ChatInfo();
                    // 1: single chat, 2: group chat
                    chatInfo.setType(conversationInfo.isGroup() ? 2 : 1);
                    chatInfo.setId(conversationInfo.getId());
                    ChatManagerKit.markMessageAsRead(chatInfo);
                    break;
                case "1427982334669492224":
                    // Opens UserSuperLikeActivity titled "我的申请" with the arguments 0 and true.
                    UserSuperLikeActivity.show(getActivity(), "我的申请", 0, true);
                    chatInfo = new ChatInfo();
                    chatInfo.setType(conversationInfo.isGroup() ? 2 : 1);
                    chatInfo.setId(conversationInfo.getId());
                    ChatManagerKit.markMessageAsRead(chatInfo);
                    break;
                default:
                    startChatActivity(conversationInfo);
                    break;
            }
        });
        // Child clicks handle the fixed ids the same way as item clicks. One more fixed id opens
        // the chat, and any other id opens a profile instead of a chat.
        binding.conversationLayout.getConversationList().setOnItemChildClickListener((v, position, conversationInfo) -> {
            switch (conversationInfo.getId()) {
                case "1427982387115069440":
                case "1427982387115069440_anonymous":
                    IMMutualActivity.show(getActivity(), fromPlanet ? 1 : 0);
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(conversationInfo.isGroup() ? 2 : 1);
                    chatInfo.setId(conversationInfo.getId());
                    ChatManagerKit.markMessageAsRead(chatInfo);
                    break;
                case "1427982334669492224":
                    UserSuperLikeActivity.show(getActivity(), "我的申请", 0, true);
                    chatInfo = new ChatInfo();
                    chatInfo.setType(conversationInfo.isGroup() ? 2 : 1);
                    chatInfo.setId(conversationInfo.getId());
                    ChatManagerKit.markMessageAsRead(chatInfo);
                    break;
                case "1421283575382241315":
                    startChatActivity(conversationInfo);
                    break;
                default:
                    // An id ending in "anonymous" opens a planet profile built from the social id,
                    // the title and the first icon URL. Any other id must parse as a long user id.
                    if (conversationInfo.getId().endsWith("anonymous")) {
                        FeedPlanetData planetData = new FeedPlanetData(conversationInfo.getSocialId(), conversationInfo.getTitle(), conversationInfo.getIconUrlList().get(0).toString());
                        UserDetailPlanetActivity.show(getContext(), planetData);
                    } else {
                        UserDetailActivity.show(getContext(), Long.valueOf(conversationInfo.getId()));
                    }
                    break;
            }
        });
        // The listed fixed conversations return before the dialog is built, so they can't be
        // deleted.
        binding.conversationLayout.getConversationList().setOnItemLongClickListener((v, position, conversationInfo) -> {
            String id = conversationInfo.getId();
            if (id.equals("1427982387115069440")
                    || id.equals("1427982387115069440_anonymous")
                    || id.equals("1427982334669492224")
                    || id.equals("1421283575382241315")) {
                return;
            }
            // Deletion happens only when OK is tapped, using the position and conversation
            // captured at the moment of the long press.
            new DialogComfrim(getActivity())
                    .setDesc("确认删除该对话吗？")
                    .setOkClickListener(view -> binding.conversationLayout.deleteConversation(position, conversationInfo)).show();
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The event's string payload is ignored; any "im_login" post just reloads the list.
        LiveEventBus.get("im_login", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.conversationLayout.loadConversation();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // ConversationManagerKit is a shared singleton that both modes of this fragment write to,
        // so the mode and user id are set again before each load.
        ConversationManagerKit.getInstance().setFromPlanet(fromPlanet);
        ConversationManagerKit.getInstance().setUserId(AppAccountHelper.get().getUserId());
        binding.conversationLayout.loadConversation();
    }

    private boolean isServiceId(String id) {
        return "1437413210046070784".equals(id);
    }

    private void startChatActivity(ConversationInfo info) {
        // The id is passed as a String along with the group flag and title, and IMChatActivity
        // decides between single and group chat from them.
        IMChatActivity.show(getActivity(), info.isGroup(), String.valueOf(info.getId()), info.getTitle());
    }

    @Override
    public void onRepeatClick() {
        // A repeat tap on the tab only scrolls back to the first conversation and does not reload
        // the list.
        binding.conversationLayout.getConversationList().scrollToPosition(0);
    }

}
