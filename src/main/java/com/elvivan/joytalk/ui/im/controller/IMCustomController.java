/*
 * Converts custom instant-messaging messages into MessageInfo objects, creates and binds view
 * holders for them, and supplies the text shown for them in the conversation list.
 * createCommonInfoFromTimMessage reads the custom element's bytes as JSON and copies the message
 * type and value into a MessageInfo. createCommonViewHolder picks a layout and holder class from
 * the view type, and bindCommonViewHolder dispatches on the holder's class to that holder's bind
 * method. MatchController maps the same two codes, 100001 and 100002, to preview strings.
 */
package com.elvivan.joytalk.ui.im.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.IMCustomData;
import com.elvivan.joytalk.util.gson.GsonConvert;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IBaseAction;
import com.tencent.qcloud.tim.uikit.base.IBaseInfo;
import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public class IMCustomController implements TUIChatControllerListener {
    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage timMessage) {
        V2TIMCustomElem customElem = timMessage.getCustomElem();
        // A message without a custom element, or without payload bytes, yields null rather than an
        // empty MessageInfo.
        if (customElem != null && customElem.getData() != null) {
            String jsonStr = new String(customElem.getData());
            MessageInfo messageInfo = new MessageInfo();
            try {
                IMCustomData detailsData = GsonConvert.fromJson(jsonStr, IMCustomData.class);
                messageInfo.setMsgType(detailsData.getMessageType());
                messageInfo.setExtra(detailsData.getMessageValue());
                messageInfo.setTimMessage(timMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return messageInfo;
        }
        return null;
    }


    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(TUIKit.getAppContext());
        View msg;
        if (viewType == 100001) {
            msg = inflater.inflate(R.layout.im_msg_match_friend_apply_item_view, parent, false);
            return new IMFriendApplyMatchHolder(msg);
        }
        if (viewType == 100002) {
            msg = inflater.inflate(R.layout.im_msg_match_friend_reapply_item_view, parent, false);
            return new IMFriendReApplyMatchHolder(msg);
        }
        // Any view type other than 100001 and 100002 falls through to the common layout and
        // IMMatchHolder.
        msg = inflater.inflate(R.layout.im_msg_match_common_item_view, parent, false);
        return new IMMatchHolder(msg);
    }

    @Override
    public boolean bindCommonViewHolder(IBaseViewHolder commonHolder, IBaseInfo info, int position, MessageLayout.OnItemLongClickListener onItemLongClickListener) {
        // Only the friend-apply holder receives the long-click listener; the other two binds take
        // just the info and position. The info is cast to MessageInfo without a check, and the
        // method returns false when the holder is none of the three classes.
        if (commonHolder instanceof IMFriendApplyMatchHolder) {
            ((IMFriendApplyMatchHolder) commonHolder).bind((MessageInfo) info, position, onItemLongClickListener);
            return true;
        } else if (commonHolder instanceof IMFriendReApplyMatchHolder) {
            ((IMFriendReApplyMatchHolder) commonHolder).bind((MessageInfo) info, position);
            return true;
        } else if (commonHolder instanceof IMMatchHolder) {
            ((IMMatchHolder) commonHolder).bind((MessageInfo) info, position);
            return true;
        }
        return false;
    }

    @Override
    public List<IBaseAction> onRegisterMoreActions() {
        return null;
    }

    //聊天列表界面显示内容更新
    public static class MatchController implements TUIConversationControllerListener {
        @Override
        public CharSequence getConversationDisplayString(IBaseInfo info) {
            // Input that is not a MessageInfo yields an empty string. Types 100001 and 100002 each
            // get their own bracketed label, and every other type gets a generic new-message
            // label.
            if (info instanceof MessageInfo) {
                MessageInfo messageInfo = (MessageInfo) info;
                if (messageInfo.getMsgType() == 100001) {
                    return "[等待回应]";
                }
                if (messageInfo.getMsgType() == 100002) {
                    return "[匹配成功]";
                }
                return "新消息";
            }
            return "";
        }
    }
}
