/*
 * Binds a friend-request (match) chat message into a card showing both avatars, one user's tags,
 * age, education and job, and the request state. The constructor looks up the views once.
 * layoutViews refills every one of them on each bind, since a reused holder may still show an
 * earlier message's content. Which side's profile is shown, and whether the reply countdown
 * appears, depends on whether the current user sent the message.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvivan.joytalk.util.AppCollectionHelper;
import com.torratix.base.view.animate.HomeTagsLayout;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FriendRequestBean;

import java.util.ArrayList;
import java.util.List;

public class FriendRequestMessageHolder extends MessageBaseHolder<FriendRequestBean> {

    public ImageView leftUserIcon;      //左侧头像
    public ImageView rightUserIcon;     //右侧头像
    public HomeTagsLayout tagsLayout;   //用户标签列表
    public TextView tvAge;              //用户年龄
    public TextView tvEducationLevel;   //用户学历
    public TextView tvJob;              //用户工作
    public TextView status;             //等待回应还是匹配成功
    public TextView lastCount;          //剩余回复时间
    public TextView read;               //消息是否已读

    public FriendRequestMessageHolder(View itemView) {
        super(itemView);
        leftUserIcon = itemView.findViewById(R.id.leftHeand);
        rightUserIcon = itemView.findViewById(R.id.rightHeand);
        tagsLayout = itemView.findViewById(R.id.tags);
        tvAge = itemView.findViewById(R.id.tvAge);
        tvEducationLevel = itemView.findViewById(R.id.tvEducationLevel);
        tvJob = itemView.findViewById(R.id.tvJob);
        status = itemView.findViewById(R.id.status);
        lastCount = itemView.findViewById(R.id.lastCount);
        read = itemView.findViewById(R.id.read);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_msg_match_friend_apply_item_view;
    }

    @Override
    public void layoutViews(final FriendRequestBean requestBean, final int position) {
        super.layoutViews(requestBean, position);
        // isTwoLike sets both labels together: matched and read when true, waiting and unread
        // otherwise.
        if (requestBean.isTwoLike()) {
            status.setText("匹配成功");
            read.setText("已读");
        } else {
            status.setText("等待回应");
            read.setText("未读");
        }
        List<String> tagList = new ArrayList<>();
        try {
            // 安全起见加上try-catch
            FriendRequestBean.InviteInfoDTO inviteInfo;
            // For a request the current user sent, the invitee's profile is shown; for a received
            // one, the inviter's. The countdown appears only on sent requests with a non-empty
            // timeRemind and is hidden in every other case.
            if (requestBean.isSelf()) {
                inviteInfo = requestBean.getBeInviteInfo();
                // 如果是自己发出的，显示剩余回复时间
                if (TextUtils.isEmpty(requestBean.getTimeRemind())) {
                    lastCount.setVisibility(View.GONE);
                } else {
                    lastCount.setText(requestBean.getTimeRemind());
                    lastCount.setVisibility(View.VISIBLE);
                }
            } else {
                inviteInfo = requestBean.getInviteInfo();
                lastCount.setVisibility(View.GONE);
            }
            // Avatar placement does not depend on direction: the invitee's is always on the left,
            // the inviter's on the right.
            Glide.with(leftUserIcon).load(requestBean.getBeInviteAvatar()).centerCrop().into(leftUserIcon);
            Glide.with(rightUserIcon).load(requestBean.getInviteAvatar()).centerCrop().into(rightUserIcon);
            // 用户信息
            if (inviteInfo != null) {
                // Tags are only collected here and drawn after the try. An exception therefore
                // leaves the list partly filled or empty but never skips the redraw.
                if (!AppCollectionHelper.isEmpty(inviteInfo.getTags())) {
                    tagList.addAll(inviteInfo.getTags());
                }
                tvAge.setText(String.format("%s岁", inviteInfo.getAge()));
                tvEducationLevel.setText(inviteInfo.getEducational());
                tvJob.setText(inviteInfo.getOccupation());
            } else {
                tvAge.setText("");
                tvEducationLevel.setText("");
                tvJob.setText("");
            }
        } catch (Exception ignored) {
        }

        // The tag layout is cleared on every bind so tags from a previously bound message do not
        // remain when the holder is reused.
        tagsLayout.removeAllViews();
        tagsLayout.setPaddintRight(0);
        for (String e : tagList) {
            tagsLayout.addTagViewToMessage(e);
        }
    }

    /**
     * Starts the user detail activity by explicit class name, with the socialId as a long
     * "user_id" extra. A non-numeric socialId makes Long.parseLong throw before the activity
     * starts.
     */
    private void toUserPage(Activity activity, String socialId) {
        Intent intent = new Intent();
        intent.putExtra("user_id", Long.parseLong(socialId));
        intent.setClassName("com.elvivan.joytalk", "com.elvivan.joytalk.ui.activity.UserDetailActivity");
        activity.startActivity(intent);
    }
}
