/*
 * Shows a one-to-one or group chat screen on top of the chat UI kit's ChatLayout, taking its
 * ChatInfo from the "chat_info" extra that both show methods put there. Each time the layout
 * reports a loaded or newly arrived last message, handleLastMsg sets two flags and switches the
 * audio and "more" inputs. The flags then steer the text-send handler towards
 * IMViewModel.superLike and the send listener towards IMViewModel.replySuperMsg. When
 * mSuperLikeLiveData fires, initLife's observer calls sendText(true) on the input layout. The
 * service and system accounts skip all of this gating, and the system account also gets no input
 * bar.
 */
package com.elvivan.joytalk.ui.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.databinding.ImChatActivityBinding;
import com.elvivan.joytalk.ui.user.activity.UserDetailActivity;
import com.elvivan.joytalk.ui.vip.UserVipActivity;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.util.permission.PermissionHelper;
import com.elvivan.joytalk.util.permission.request.Action;
import com.elvivan.joytalk.widget.PermissionReminder;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.lang.ref.WeakReference;

public class IMChatActivity extends BaseViewModelActivity<ImChatActivityBinding, IMViewModel> {

    private static final String SERVICE_ACCOUNT_ID = "1437413210046070784";
    private static final String SYSTEM_ACCOUNT_ID = "1421283575382241315";

    /**
     * Filled only in initArgument, and read without a null check in initView, the lifecycle
     * callbacks and the id helpers, so every launch must carry the "chat_info" extra.
     */
    private ChatInfo mChatInfo;
    /**
     * Set when the latest message is excluded from the unread count and came from the other user.
     * While it is set, the user's next send calls replySuperMsg.
     */
    private boolean mIsOtherSuperLikeLimit;
    /**
     * Set when the conversation has no last message, or the latest excluded-from-unread message
     * came from the logged-in user. While set, typed text goes to superLike and the audio and
     * "more" inputs are disabled. Both flags start false, so before the first onLoad or onNewMsg
     * the send handler returns false and makes no request.
     */
    private boolean mIsSuperLikeLimit;

    /**
     * The type numbers here must match the ones the other show method and the chat layout expect.
     * This variant sets the chat name but adds no task flag, so the context should be an Activity.
     */
    public static void show(Context context, String chatId, String chatName, boolean isGroup) {
        ChatInfo mChatInfo = new ChatInfo();
        // 2: group chat, 1: one-to-one chat
        mChatInfo.setType(isGroup ? 2 : 1);
        mChatInfo.setId(chatId);
        mChatInfo.setChatName(chatName);

        Intent intent = new Intent(context, IMChatActivity.class);
        intent.putExtra("chat_info", mChatInfo);
        context.startActivity(intent);
    }

    /**
     * Always opens a one-to-one chat with no chat name. FLAG_ACTIVITY_NEW_TASK lets a non-Activity
     * context, such as a service or the application, start the screen.
     */
    public static void show(Context context, String chatId) {
        ChatInfo mChatInfo = new ChatInfo();
        mChatInfo.setType(1);
        mChatInfo.setId(chatId);

        Intent intent = new Intent(context, IMChatActivity.class);
        intent.putExtra("chat_info", mChatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initArgument(Bundle bundle) {
        super.initArgument(bundle);
        // Works because ChatInfo was stored with putExtra as a Serializable, so the same key
        // returns it here.
        mChatInfo = (ChatInfo) bundle.getSerializable("chat_info");
    }

    @Override
    protected void initView() {
        super.initView();

        binding.ivVipTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserVipActivity.show(mActivity);
            }
        });

        binding.chatLayout.initDefault();
        binding.chatLayout.setChatInfo(mChatInfo);
        binding.chatLayout.getMessageLayout().setAvatarRadius(UIHelper.dpToPx(25));
        binding.chatLayout.getTitleBar().getRightGroup().setVisibility(View.GONE);
        // false keeps the emoji, audio and "more" inputs enabled at start, and true turns off the
        // file and video-record actions. handleLastMsg later toggles only the audio and "more"
        // inputs.
        binding.chatLayout.getInputLayout().disableEmojiInput(false);
        binding.chatLayout.getInputLayout().disableAudioInput(false);
        binding.chatLayout.getInputLayout().disableMoreInput(false);
        binding.chatLayout.getInputLayout().disableSendFileAction(true);
        binding.chatLayout.getInputLayout().disableVideoRecordAction(true);
        // A static field holds this screen, so it is wrapped in a WeakReference to let the
        // activity be collected after it is destroyed.
        ChatLayout.mActivity = new WeakReference<>(this);

        binding.chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemLongClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                String userId = messageInfo.getFromUser();
                // Tapping the avatar of the service or system account does nothing. Every other
                // sender id must be numeric text, because Long.parseLong throws on anything else.
                if (SERVICE_ACCOUNT_ID.equals(userId) || SYSTEM_ACCOUNT_ID.equals(userId)) {
                    return;
                }
                UserDetailActivity.show(mActivity, Long.parseLong(userId));
            }


        });

        binding.chatLayout.getInputLayout().setRequestPermission(new InputLayout.OnRequestPermission() {
            @Override
            public void requestPermission(InputLayout.OnPermissionCallback callback, String... permissions) {
                // Bridges the input layout's permission requests (for example, for audio
                // recording) to PermissionHelper. The kit's callback gets true on success and
                // false on cancel.
                PermissionHelper.with(mActivity).permission(permissions)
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
                        }).start();
            }
        });

        binding.chatLayout.getInputLayout().setSendTxtMessageHandler(new InputLayout.SendTxtMessageHandler() {
            @Override
            public boolean sendMessage(String text) {
                // Returns the limit flag itself. With the limit on and text "hi", it calls
                // superLike(chatId, "hi", -1) and returns true. Empty text returns true without a
                // request. With the limit off, it returns false and does nothing.
                if (mIsSuperLikeLimit) {
                    if (TextUtils.isEmpty(text)) {
                        return mIsSuperLikeLimit;
                    }
                    viewModel.superLike(mChatInfo.getId(), text, -1);
                }
                return mIsSuperLikeLimit;
            }
        });

        binding.chatLayout.getTitleBar().setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.chatLayout.setDataLoaded(new AbsChatLayout.OnDataListener() {
            @Override
            public void onLoad(MessageInfo lastMessageInfo) {
                if (isServiceId() || isSystemId()) {
                    return;
                }
                handleLastMsg(lastMessageInfo);
            }

            @Override
            public void onSend(MessageInfo lastMessageInfo) {
                // 回复了
                if (isServiceId() || isSystemId()) {
                    return;
                }

                // A reply is reported to the server only when the other user's special message was
                // the latest one, as decided in handleLastMsg.
                if (!mIsOtherSuperLikeLimit) {
                    return;
                }

                viewModel.replySuperMsg(mChatInfo.getId());
            }

            @Override
            public void onNewMsg(MessageInfo lastMessageInfo) {
                if (isServiceId() || isSystemId()) {
                    return;
                }

                handleLastMsg(lastMessageInfo);
            }
        });

        // The system account's chat is read-only, so the whole input bar is hidden.
        if (SYSTEM_ACCOUNT_ID.equals(mChatInfo.getId())) {
            binding.chatLayout.getInputLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Maps the latest message to the two flags and the input switches. null sets the own limit. An
     * excluded-from-unread message from the login user also sets the own limit. An
     * excluded-from-unread message from anyone else sets the other-limit and enables the inputs.
     * Any ordinary message clears both flags.
     */
    private void handleLastMsg(MessageInfo lastMessageInfo) {
        if (lastMessageInfo == null) {
            mIsSuperLikeLimit = true;
            mIsOtherSuperLikeLimit = false;

            binding.chatLayout.getInputLayout().disableAudioInput(true);
            binding.chatLayout.getInputLayout().disableMoreInput(true);
        } else {
            if (lastMessageInfo.isExcludedFromUnreadCount()) {
                // getFromUser() is dereferenced here, so an excluded message must carry a sender
                // id.
                if (lastMessageInfo.getFromUser().equals(V2TIMManager.getInstance().getLoginUser())) {
                    mIsSuperLikeLimit = true;
                    mIsOtherSuperLikeLimit = false;
                    binding.chatLayout.getInputLayout().disableAudioInput(true);
                    binding.chatLayout.getInputLayout().disableMoreInput(true);
                } else {
                    mIsSuperLikeLimit = false;
                    mIsOtherSuperLikeLimit = true;
                    binding.chatLayout.getInputLayout().disableAudioInput(false);
                    binding.chatLayout.getInputLayout().disableMoreInput(false);
                }
            } else {
                mIsSuperLikeLimit = false;
                mIsOtherSuperLikeLimit = false;
                binding.chatLayout.getInputLayout().disableAudioInput(false);
                binding.chatLayout.getInputLayout().disableMoreInput(false);
            }
        }
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        viewModel.mSuperLikeLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer s) {
                // Runs after the server accepts a superLike. The Integer value is ignored, since
                // the activity always passes -1.
                binding.chatLayout.getInputLayout().sendText(true);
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
        if (binding.chatLayout.getChatManager() != null) {
            binding.chatLayout.getChatManager().setChatFragmentShow(true);
        }
        // Drops any pending notification for this chat while it is on screen.
        // setChatFragmentShow(true) above is reset to false in onPause.
        MessageNotification.getInstance().clearNotification(mChatInfo.getId());

        if (isServiceId() || isSystemId()) {
            return;
        }
        // Re-checked on every resume so the VIP tip reflects a purchase made in UserVipActivity.
        // It is never updated for the service and system accounts.
        binding.ivVipTip.setVisibility(AppAccountHelper.get().isVip() ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onPause() {
        super.onPause();
        if (binding.chatLayout.getInputLayout() != null) {
            // Saves unsent input as a draft before the screen leaves the foreground. Audio
            // playback is also stopped here.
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
        // Leaves the chat in the kit once the activity is destroyed, pairing with the setup done
        // in initView.
        binding.chatLayout.exitChat();
    }

    private boolean isServiceId() {
        return SERVICE_ACCOUNT_ID.equals(mChatInfo.getId());
    }

    private boolean isSystemId() {
        return SYSTEM_ACCOUNT_ID.equals(mChatInfo.getId());
    }

}
