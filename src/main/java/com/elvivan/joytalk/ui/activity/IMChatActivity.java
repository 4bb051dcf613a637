/*
 * Opens a one-to-one or group chat screen on a chat layout widget, driven by a ChatInfo carried in
 * the launch intent. show() packs the conversation type, id and name into the intent, initArgument
 * reads it back, and initView then configures the layout from it. Text input stays unfocusable and
 * its buttons disabled until the view model's friend status LiveData delivers true; that status is
 * requested when the layout calls onGetFriendStatus and again on each new message. The lifecycle
 * hooks mark the chat shown or hidden, save the draft, stop audio playback, clear this
 * conversation's notifications and exit the chat on destroy.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.databinding.ImChatActivityBinding;
import com.elvivan.joytalk.ui.im.MessageNotification;
import com.elvivan.joytalk.ui.vm.IMViewModel;
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.util.permission.PermissionHelper;
import com.elvivan.joytalk.util.permission.request.Action;
import com.elvivan.joytalk.widget.PermissionReminder;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.lang.ref.WeakReference;

public class IMChatActivity extends BaseVMActivity<ImChatActivityBinding, IMViewModel> {

    /**
     * Set once in initArgument and read by initView, every layout callback, onResume and the
     * isServiceId/isSystemId checks.
     */
    private ChatInfo mChatInfo;

    /**
     * A true group flag maps to V2TIM_GROUP and false to V2TIM_C2C; the ChatInfo travels as a
     * Serializable extra under "chat_info", the key initArgument reads back.
     */
    public static void show(Context context, boolean group, String id, String chatName) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(id);
        chatInfo.setChatName(chatName);

        Intent intent = new Intent(context, IMChatActivity.class);
        intent.putExtra("chat_info", chatInfo);
        context.startActivity(intent);
    }

    @Override
    protected void initArgument(Bundle bundle) {
        super.initArgument(bundle);
        // The key must match the one written in show(); a bundle without it leaves mChatInfo null.
        mChatInfo = (ChatInfo) bundle.getSerializable("chat_info");
    }

    @Override
    protected void initView() {
        super.initView();

        // Default setup runs before the chat info and the per-widget changes below are applied.
        binding.chatLayout.initDefault();
        binding.chatLayout.setChatInfo(mChatInfo);

        // Avatar corner radius is 25dp, converted to pixels for the current screen density.
        binding.chatLayout.getMessageLayout().setAvatarRadius(UIHelper.dpToPx(25));
        //隐藏标题栏右侧按钮
        binding.chatLayout.getTitleBar().getRightGroup().setVisibility(View.GONE);

        //开启表情输入按钮
        binding.chatLayout.getInputLayout().disableEmojiInput(false);
        //开启输入面板语音按钮功能
        binding.chatLayout.getInputLayout().disableAudioInput(false);
        //开启更多输入按钮
        binding.chatLayout.getInputLayout().disableMoreInput(false);

        //关闭文件发送按钮功能
        binding.chatLayout.getInputLayout().disableSendFileAction(true);
        //关闭视频录制发送按钮功能
        binding.chatLayout.getInputLayout().disableVideoRecordAction(true);


        //好友状态确认前禁用输入
        binding.chatLayout.getInputLayout().getInputText().setFocusable(false);
        // These four buttons and the text focus are turned back on only by the
        // userFriendStatusLiveData observer in initLife, and only when it receives true.
        binding.chatLayout.getInputLayout().getEmojiInputButton().setEnabled(false);
        binding.chatLayout.getInputLayout().getMoreInputButton().setEnabled(false);
        binding.chatLayout.getInputLayout().getSendBtn().setEnabled(false);
        binding.chatLayout.getInputLayout().getAudioInputSwitchButton().setEnabled(false);

        // The static reference is weak, so the widget can reach this activity without keeping it
        // alive after it is destroyed.
        ChatLayout.mActivity = new WeakReference<>(this);
        // Long presses do nothing here; only an avatar tap has an effect.
        binding.chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemLongClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo info) {
                String uid = info.getFromUser();
                // Avatar taps open a profile only in non-group messages whose sender is neither of
                // the ids that isServiceId and isSystemId test; the sender id is parsed as a long,
                // so a non-numeric sender throws NumberFormatException.
                if (!"1437413210046070784".equals(uid)
                        && !"1421283575382241315".equals(uid)
                        && !info.isGroup()) {
                    UserDetailActivity.show(mActivity, Long.parseLong(uid));
                }
            }
        });

        // Routes the input layout's permission requests through PermissionHelper; the layout's
        // callback gets true when PermissionHelper reports success and false when it reports
        // cancel.
        binding.chatLayout.getInputLayout().setRequestPermission(new InputLayout.OnRequestPermission() {

            @Override
            public void requestPermission(InputLayout.OnPermissionCallback callback, final String... permission) {
                PermissionHelper.with(mActivity)
                        .permission(permission)
                        .reminder(new PermissionReminder())
                        .onCallback(new Action() {
                            @Override
                            public void onSuccess() {
                                callback.onCallback(true);
                            }

                            @Override
                            public void onCancel() {
                                callback.onCallback(false);
                            }
                        })
                        .start();
            }
        });

        binding.chatLayout.getInputLayout().setSendTxtMessageHandler(new InputLayout.SendTxtMessageHandler() {
            @Override
            public boolean sendMessage(String txt) {
                return false;
            }
        });

        // The left title bar button only closes this screen.
        binding.chatLayout.getTitleBar().setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Hooks into the layout as it loads history, sends and receives messages; the
        // friend-status and input-availability decisions all start here.
        binding.chatLayout.setDataLoaded(new AbsChatLayout.OnDataListener() {
            @Override
            public void onGetFriendStatus() {
                // The answer does not come back here; it arrives later through
                // userFriendStatusLiveData, observed in initLife.
                viewModel.getFriendStatus(mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP, mChatInfo.getId());
            }

            @Override
            public void onLoad(MessageInfo lastMsg) {
                // Conversations matching neither fixed id let the last loaded message decide
                // whether audio and "more" input are offered.
                if (!isServiceId() && !isSystemId()) {
                    handleLastMsg(lastMsg);
                }
            }


            @Override
            public void onSend(MessageInfo send) {
                if (!isServiceId() && isSystemId()) {

                }
            }

            @Override
            public void onNewMsg(MessageInfo newMsg) {
                // A new message reruns that decision and requests the friend status again, so an
                // incoming reply can unlock the input.
                if (!isServiceId() && !isSystemId()) {
                    handleLastMsg(newMsg);
                    viewModel.getFriendStatus(mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP, mChatInfo.getId());
                }
            }
        });

        // The conversation whose id isSystemId matches shows no input area at all.
        if ("1421283575382241315".equals(mChatInfo.getId())) {
            binding.chatLayout.hideInput();
        }
    }

    /**
     * Decides audio and "more" input from one message: null (an empty conversation) turns both
     * off; a message excluded from the unread count turns them off if the logged-in user sent it
     * and on otherwise; any other message turns them on. Example: in an empty chat both stay off
     * until the other party's first normal message arrives through onNewMsg and turns them on. The
     * emoji and send buttons are not touched.
     */
    private void handleLastMsg(MessageInfo lastMsg) {
        if (lastMsg == null) {
            binding.chatLayout.getInputLayout().disableAudioInput(true);
            binding.chatLayout.getInputLayout().disableMoreInput(true);
        } else if (lastMsg.isExcludedFromUnreadCount()) {
            if (lastMsg.getFromUser().equals(V2TIMManager.getInstance().getLoginUser())) {
                binding.chatLayout.getInputLayout().disableAudioInput(true);
                binding.chatLayout.getInputLayout().disableMoreInput(true);
            } else {
                binding.chatLayout.getInputLayout().disableAudioInput(false);
                binding.chatLayout.getInputLayout().disableMoreInput(false);
            }
        } else {
            binding.chatLayout.getInputLayout().disableAudioInput(false);
            binding.chatLayout.getInputLayout().disableMoreInput(false);
        }
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);

        // Unlocks input once friendship is confirmed; focusable alone would not let a tap focus
        // the field, so touch-mode focus is enabled too. A false value changes nothing, and
        // nothing here locks the input again after it has been unlocked.
        viewModel.userFriendStatusLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (true == aBoolean) {
                    binding.chatLayout.setFriended();
                    binding.chatLayout.getInputLayout().getInputText().setHint("输入新消息");
                    binding.chatLayout.getInputLayout().getInputText().setFocusable(true);
                    binding.chatLayout.getInputLayout().getInputText().setFocusableInTouchMode(true);
                    binding.chatLayout.getInputLayout().getEmojiInputButton().setEnabled(true);
                    binding.chatLayout.getInputLayout().getMoreInputButton().setEnabled(true);
                    binding.chatLayout.getInputLayout().getSendBtn().setEnabled(true);
                    binding.chatLayout.getInputLayout().getAudioInputSwitchButton().setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The chat manager may not exist yet; while it does, it is told the chat is shown here and
        // hidden again in onPause.
        if (binding.chatLayout.getChatManager() != null) {
            binding.chatLayout.getChatManager().setChatFragmentShow(true);
        }

        // Coming to the front clears the notifications posted for this conversation's id.
        MessageNotification.getInstance().clearNotification(mChatInfo.getId());
        if (!isServiceId() && isSystemId()) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen saves the typed draft and stops any voice message that is playing.
        if (binding.chatLayout.getInputLayout() != null) {
            binding.chatLayout.getInputLayout().setDraft();
        }
        if (binding.chatLayout.getChatManager() != null) {
            binding.chatLayout.getChatManager().setChatFragmentShow(false);
        }

        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown, while the binding is still referenced.
        binding.chatLayout.exitChat();
    }

    /**
     * Both checks compare the conversation id against a fixed id; the same two ids also gate
     * avatar taps and, for isSystemId, hide the input.
     */
    private boolean isServiceId() {
        return "1437413210046070784".equals(mChatInfo.getId());
    }

    private boolean isSystemId() {
        return "1421283575382241315".equals(mChatInfo.getId());
    }
}
