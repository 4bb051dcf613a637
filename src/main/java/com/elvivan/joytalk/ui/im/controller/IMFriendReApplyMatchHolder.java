/*
 * Binds a friend re-apply message by putting the FriendMsgBean content into a single text view.
 * Any other extra type leaves the text as it was, and position is not used.
 */
package com.elvivan.joytalk.ui.im.controller;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.FriendMsgBean;
import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class IMFriendReApplyMatchHolder extends RecyclerView.ViewHolder implements IBaseViewHolder {
    private TextView content;

    public IMFriendReApplyMatchHolder(View itemView) {
        super(itemView);
        content = itemView.findViewById(R.id.content);
    }

    public void bind(MessageInfo info, final int position) {
        if (info.getExtra() instanceof FriendMsgBean) {
            FriendMsgBean msg = (FriendMsgBean) info.getExtra();
            content.setText(msg.getContent());
        }
    }
}
