/*
 * Binds a friend-response chat message by putting its content text into a single TextView of the
 * reapply layout. The base holder's layoutViews runs first, and the constructor looks up the
 * content view once.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FriendResponseBean;

public class FriendResponseMessageHolder extends MessageBaseHolder<FriendResponseBean> {

    private TextView content;   // 内容框

    public FriendResponseMessageHolder(View itemView) {
        super(itemView);
        content = itemView.findViewById(R.id.content);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_msg_match_friend_reapply_item_view;
    }

    @Override
    public void layoutViews(final FriendResponseBean responseBean, final int position) {
        super.layoutViews(responseBean, position);
        content.setText(responseBean.getContent());
    }
}
