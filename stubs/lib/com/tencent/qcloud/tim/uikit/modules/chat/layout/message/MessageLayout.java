// Stand-in for the old TUIKit's MessageLayout: a RecyclerView of chat rows; text rows are built in code, custom messages
// go to the app's TUIChatControllerListener holders.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IBaseInfo;
import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {
    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private static final int TYPE_TEXT = -1;
    private final List<MessageInfo> data = new ArrayList<>();
    private OnItemLongClickListener listener;
    private int avatarRadius;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter());
    }

    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<V2TIMMessage> messages) {
        data.clear();
        for (V2TIMMessage m : messages) {
            data.add(toInfo(m));
        }
        changed();
    }

    public MessageInfo addMessage(V2TIMMessage message) {
        MessageInfo info = toInfo(message);
        data.add(info);
        changed();
        return info;
    }

    public MessageInfo getLastMessage() {
        return data.isEmpty() ? null : data.get(data.size() - 1);
    }

    /** The app's controller row for a custom message it knows, else a plain row. */
    private static MessageInfo toInfo(V2TIMMessage m) {
        if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            for (TUIChatControllerListener l : TUIKitListenerManager.getInstance().getChatListeners()) {
                IBaseInfo info = l.createCommonInfoFromTimMessage(m);
                if (info instanceof MessageInfo) {
                    return (MessageInfo) info;
                }
            }
        }
        return MessageInfoUtil.createMessageInfo(m);
    }

    private void changed() {
        boolean matched = false;
        for (int i = data.size() - 1; i >= 0; i--) {
            MessageInfo info = data.get(i);
            if (info.getMsgType() == 100002) {
                matched = true;
            } else if (info.getMsgType() == 100001) {
                info.setTwoLike(matched);
            }
        }
        getAdapter().notifyDataSetChanged();
        if (!data.isEmpty()) {
            scrollToPosition(data.size() - 1);
        }
    }

    private static class TextHolder extends ViewHolder {
        final LinearLayout row;
        final ImageView avatar;
        final TextView bubble;

        TextHolder(LinearLayout row, ImageView avatar, TextView bubble) {
            super(row);
            this.row = row;
            this.avatar = avatar;
            this.bubble = bubble;
        }
    }

    private class Adapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            int type = data.get(position).getMsgType();
            return type == MessageInfo.MSG_TYPE_TEXT ? TYPE_TEXT : type;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any viewType that no listener claims gets the plain text row, which shows the
            // message's extra as text. This includes image, voice and file messages, which TUIKit
            // gives row types of their own.
            if (viewType != TYPE_TEXT) {
                for (TUIChatControllerListener l : TUIKitListenerManager.getInstance().getChatListeners()) {
                    IBaseViewHolder holder = l.createCommonViewHolder(parent, viewType);
                    if (holder instanceof ViewHolder) {
                        return (ViewHolder) holder;
                    }
                }
            }
            Context c = parent.getContext();
            int p = TUIKitUtils.dp(c, 8);
            LinearLayout row = new LinearLayout(c);
            row.setPadding(p, p, p, p);
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            ImageView avatar = new ImageView(c);
            avatar.setLayoutParams(new LinearLayout.LayoutParams(TUIKitUtils.dp(c, 40), TUIKitUtils.dp(c, 40)));
            TextView bubble = new TextView(c);
            bubble.setTextSize(15);
            bubble.setTextColor(Color.BLACK);
            bubble.setPadding(p + p / 2, p, p + p / 2, p);
            bubble.setMaxWidth(TUIKitUtils.dp(c, 240));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(p, 0, p, 0);
            bubble.setLayoutParams(lp);
            return new TextHolder(row, avatar, bubble);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            MessageInfo info = data.get(position);
            if (!(holder instanceof TextHolder)) {
                for (TUIChatControllerListener l : TUIKitListenerManager.getInstance().getChatListeners()) {
                    if (l.bindCommonViewHolder((IBaseViewHolder) holder, info, position, listener)) {
                        return;
                    }
                }
                return;
            }
            TextHolder h = (TextHolder) holder;
            boolean self = info.isSelf();
            h.row.removeAllViews();
            h.row.setGravity(self ? Gravity.END : Gravity.START);
            h.row.addView(self ? h.bubble : h.avatar);
            h.row.addView(self ? h.avatar : h.bubble);
            h.bubble.setText(String.valueOf(info.getExtra()));
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(TUIKitUtils.dp(h.row.getContext(), 8));
            bg.setColor(self ? 0xFF95EC69 : Color.WHITE);
            h.bubble.setBackground(bg);
            RequestOptions options = new RequestOptions().placeholder(new ColorDrawable(0xFFCCCCCC)).error(new ColorDrawable(0xFFCCCCCC));
            if (avatarRadius > 0) {
                options = options.transform(new RoundedCorners(avatarRadius));
            }
            Glide.with(h.avatar).load(info.getTimMessage().getFaceUrl()).apply(options).into(h.avatar);
            h.avatar.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onUserIconClick(v, h.getAdapterPosition(), info);
                }
            });
            h.bubble.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onMessageLongClick(v, h.getAdapterPosition(), info);
                }
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
