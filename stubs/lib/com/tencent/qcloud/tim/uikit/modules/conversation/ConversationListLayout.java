// Stand-in for the old TUIKit's ConversationListLayout: a RecyclerView of conversation rows (avatar, name, last message, time,
// unread badge) built in code; row, avatar and long clicks go to the app's listeners.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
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
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitUtils;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * RecyclerView whose adapter builds each conversation row in code from the data list. setData
 * replaces that list whole and refreshes every row. Row clicks, avatar clicks and long clicks each
 * go to their own optional listener, with the position read at click time.
 */
public class ConversationListLayout extends RecyclerView {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    private final List<ConversationInfo> data = new ArrayList<>();
    private OnItemClickListener clickListener;
    private OnItemClickListener childClickListener;
    private OnItemClickListener longClickListener;
    private int avatarRadius;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter());
    }

    public void setData(List<ConversationInfo> list) {
        data.clear();
        data.addAll(list);
        getAdapter().notifyDataSetChanged();
    }

    public void setItemAvatarRadius(int radius) {
        avatarRadius = radius;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    /** Clicks on a row's avatar. */
    public void setOnItemChildClickListener(OnItemClickListener listener) {
        childClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemClickListener listener) {
        longClickListener = listener;
    }

    private static class Holder extends ViewHolder {
        final ImageView head;
        final TextView name;
        final TextView message;
        final TextView time;
        final TextView unread;

        Holder(View row, ImageView head, TextView name, TextView message, TextView time, TextView unread) {
            super(row);
            this.head = head;
            this.name = name;
            this.message = message;
            this.time = time;
            this.unread = unread;
        }
    }

    private static TextView text(Context c, int sp, int color) {
        TextView t = new TextView(c);
        t.setTextSize(sp);
        t.setTextColor(color);
        t.setSingleLine(true);
        t.setEllipsize(TextUtils.TruncateAt.END);
        return t;
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context c = parent.getContext();
            int p = TUIKitUtils.dp(c, 12);
            LinearLayout row = new LinearLayout(c);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(p + p / 3, p, p + p / 3, p);
            row.setBackgroundColor(Color.WHITE);
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            ImageView head = new ImageView(c);
            row.addView(head, new LinearLayout.LayoutParams(TUIKitUtils.dp(c, 48), TUIKitUtils.dp(c, 48)));
            LinearLayout texts = new LinearLayout(c);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(p, 0, p, 0);
            TextView name = text(c, 16, Color.BLACK);
            TextView message = text(c, 13, Color.GRAY);
            texts.addView(name);
            texts.addView(message);
            row.addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            LinearLayout right = new LinearLayout(c);
            right.setOrientation(LinearLayout.VERTICAL);
            right.setGravity(Gravity.END);
            TextView time = text(c, 11, Color.GRAY);
            TextView unread = text(c, 11, Color.WHITE);
            unread.setGravity(Gravity.CENTER);
            unread.setMinWidth(TUIKitUtils.dp(c, 18));
            unread.setPadding(p / 3, 0, p / 3, 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(0xFFE53935);
            badge.setCornerRadius(TUIKitUtils.dp(c, 9));
            unread.setBackground(badge);
            right.addView(time);
            right.addView(unread);
            row.addView(right);
            return new Holder(row, head, name, message, time, unread);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder h, int position) {
            ConversationInfo info = data.get(position);
            h.name.setText(info.getTitle());
            // The last message's extra field is the preview text; unlike TUIKit's list, rows show
            // no draft or mention marks.
            h.message.setText(info.getLastMessage() == null ? "" : String.valueOf(info.getLastMessage().getExtra()));
            h.time.setText(info.getLastMessage() == null ? ""
                    : DateTimeUtil.getTimeFormatText(new Date(info.getLastMessage().getTimMessage().getTimestamp() * 1000L)));
            // Counts above 99 show as 99+; at zero the badge keeps its space but is hidden.
            h.unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
            h.unread.setVisibility(info.getUnRead() > 0 ? VISIBLE : INVISIBLE);
            RequestOptions options = new RequestOptions().placeholder(new ColorDrawable(0xFFCCCCCC)).error(new ColorDrawable(0xFFCCCCCC));
            // The radius is read at bind time, so rows already bound keep their old corners until
            // they are rebound.
            if (avatarRadius > 0) {
                options = options.transform(new RoundedCorners(avatarRadius));
            }
            Glide.with(h.head).load(info.getIconUrlList().get(0)).apply(options).into(h.head);
            h.itemView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(v, h.getAdapterPosition(), info);
                }
            });
            h.head.setOnClickListener(v -> {
                if (childClickListener != null) {
                    childClickListener.onItemClick(v, h.getAdapterPosition(), info);
                }
            });
            h.itemView.setOnLongClickListener(v -> {
                if (longClickListener != null) {
                    longClickListener.onItemClick(v, h.getAdapterPosition(), info);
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
