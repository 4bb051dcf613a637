/*
 * Fills one chat row for a friend-apply match message whose extra is a FriendMsgBean: two avatars,
 * a status label and a read label, one person's age, education, job and tags, and an optional
 * countdown text. Which person is shown depends on whether the current user sent the message. A
 * sender sees the invitee, and a receiver sees the inviter. Tapping an icon rewrites the
 * MessageInfo's fromUser to the tapped person's ID before the shared listener is called.
 */
package com.elvivan.joytalk.ui.im.controller;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.FriendMsgBean;
import com.elvivan.joytalk.util.AppCollectionHelper;
import com.elvivan.joytalk.view.HomeTagsLayout;
import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class IMFriendApplyMatchHolder extends RecyclerView.ViewHolder implements IBaseViewHolder {
    public ImageView leftUserIcon;
    public ImageView rightUserIcon;
    public HomeTagsLayout tagsLayout;
    public View mShadowLayout;
    public TextView tvAge;
    public TextView tvEducationLevel;
    public TextView tvJob;
    public TextView status;
    public TextView lastCount;
    public TextView read;

    public IMFriendApplyMatchHolder(View itemView) {
        super(itemView);
        leftUserIcon = itemView.findViewById(R.id.leftHeand);
        rightUserIcon = itemView.findViewById(R.id.rightHeand);
        tagsLayout = itemView.findViewById(R.id.tags);
        mShadowLayout = itemView.findViewById(R.id.mShadowLayout);
        tvAge = itemView.findViewById(R.id.tvAge);
        tvEducationLevel = itemView.findViewById(R.id.tvEducationLevel);
        tvJob = itemView.findViewById(R.id.tvJob);
        status = itemView.findViewById(R.id.status);
        lastCount = itemView.findViewById(R.id.lastCount);
        read = itemView.findViewById(R.id.read);
    }

    public void bind(MessageInfo info, int position, MessageLayout.OnItemLongClickListener onItemLongClickListener) {
        Log.e("MessageInfo=", "" + new Gson().toJson(info));
        // A message whose extra is not a FriendMsgBean leaves the views untouched.
        if (info.getExtra() instanceof FriendMsgBean) {
            final FriendMsgBean msg = (FriendMsgBean) info.getExtra();
            // isTwoLike sets both labels together: matched with read, or otherwise waiting with
            // unread.
            if (info.isTwoLike()) {
                status.setText("匹配成功");
                read.setText("已读");
            } else {
                status.setText("等待回应");
                read.setText("未读");
            }

            FriendMsgBean.InviteInfoDTO beInviteInfo = null;
            List<String> tags = new ArrayList<>();
            // Every step that can throw on missing message data sits in this try block. Any
            // exception is swallowed, and the views keep whatever was set before it.
            try {
                boolean isSelf = info.getTimMessage().getMessage().isMessageSender();
                if (isSelf) {
                    beInviteInfo = msg.getBeInviteInfo();
                    // The countdown text appears only for the sender, and only when timeRemind is
                    // non-empty. It is hidden explicitly in every other case because RecyclerView
                    // reuses holders.
                    if (TextUtils.isEmpty(msg.getTimeRemind())) {
                        lastCount.setVisibility(View.GONE);
                    } else {
                        lastCount.setText(msg.getTimeRemind());
                        lastCount.setVisibility(View.VISIBLE);
                    }
                } else {
                    beInviteInfo = msg.getInviteInfo();
                    lastCount.setVisibility(View.GONE);
                }
                // The left avatar is always the other party: the invitee when the current user
                // sent the message, and the inviter otherwise. The right avatar is the reverse.
                // Both use the same error image as the placeholder and as the failure image.
                Glide.with(leftUserIcon)
                        .load(isSelf ? msg.getBeInviteAvatar() : msg.getInviteAvatar())
                        .apply(new RequestOptions()
                                .error(R.drawable.bg_img_error)
                                .centerCrop()
                                .placeholder(R.drawable.bg_img_error)
                        )
                        .into(leftUserIcon);
                Glide.with(rightUserIcon)
                        .load(isSelf ? msg.getInviteAvatar() : msg.getBeInviteAvatar())
                        .apply(new RequestOptions()
                                .error(R.drawable.bg_img_error)
                                .centerCrop()
                                .placeholder(R.drawable.bg_img_error)
                        )
                        .into(rightUserIcon);

                if (onItemLongClickListener != null) {
                    leftUserIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // For the sender, the left icon resolves to the receiver's ID; for the
                            // receiver, it resolves to the sender's ID. This matches the avatar
                            // loaded on that side.
                            info.setFromUser(
                                    isSelf ? info.getTimMessage().getMessage().getReceiverUserID() : info.getTimMessage().getMessage().getSenderUserID()
                            );
                            onItemLongClickListener.onUserIconClick(v, position, info);
                        }
                    });

                    rightUserIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The condition is the inverse of the left icon's, so the right icon
                            // always resolves to the current user's own ID: the sender ID when
                            // isSelf is true, and the receiver ID otherwise.
                            info.setFromUser(
                                    !isSelf ? info.getTimMessage().getMessage().getReceiverUserID() : info.getTimMessage().getMessage().getSenderUserID()
                            );
                            onItemLongClickListener.onUserIconClick(v, position, info);
                        }
                    });
                }

                if (beInviteInfo != null) {
                    if (!AppCollectionHelper.isEmpty(beInviteInfo.getTags())) {
                        tags.addAll(beInviteInfo.getTags());
                    }
                    tvAge.setText(String.format("%s岁", beInviteInfo.getAge()));
                    tvEducationLevel.setText(beInviteInfo.getEducational());
                    tvJob.setText(beInviteInfo.getOccupation());
                } else {
                    tvAge.setText("");
                    tvEducationLevel.setText("");
                    tvJob.setText("");
                }
            } catch (Exception err) {
            }

            // This runs after the try block, so tags gathered before any exception are still
            // drawn. The layout is emptied first so that recycled rows do not pile up tags.
            tagsLayout.removeAllViews();
            tagsLayout.setPaddintRight(0);
            for (String value : tags) {
                tagsLayout.addTagViewToMessage(value);
            }
        }
    }
}
