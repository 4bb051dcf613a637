package com.elvivan.joytalk.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;

import java.util.Date;
import java.util.HashMap;

public class IMListAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {
    public IMListAdapter() {
        super(R.layout.item_conversation);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationInfo item) {
        helper.setText(R.id.name,item.getTitle());
        // Counts above 99 show "99+". The badge is hidden at zero.
        helper.setText(R.id.unread, item.getUnRead() > 99 ? "99+" : String.valueOf(item.getUnRead()));
        helper.setVisible(R.id.unread, item.getUnRead() > 0);
        Glide.with(mContext)
                .load(item.getIconUrlList().get(0))
                .centerCrop()
                .into((ImageView) helper.getView(R.id.head));
        TextView contentTv = helper.getView(R.id.info);
        TextView timeTv = helper.getView(R.id.time);
        DraftInfo draftInfo = item.getDraft();
        // An unsent draft takes priority over the last message, for both the text and the time.
        if (draftInfo != null && !TextUtils.isEmpty(draftInfo.getDraftText())) {
            contentTv.setText(draftInfo.getDraftText());
            // Times are in seconds and are multiplied as long, so 60 s becomes 60000 ms without
            // int overflow.
            String draftTime = DateTimeUtil.getTimeFormatText(new Date(draftInfo.getDraftTime() * 1000L));
            timeTv.setText(draftTime);
         }else{
            HashMap<String, Object> param = new HashMap<>();
            param.put("v2TIMMessage", item.getLastMessage());
            String content = (String) TUICore.callService("TUIChatService", "getDisplayString", param);
             // When the service returns null, the text view keeps whatever it showed before.
             if (content != null) {
                contentTv.setText(Html.fromHtml(content));
                contentTv.setTextColor(mContext.getResources().getColor(R.color.list_bottom_text_bg));
            }
            if (item.getLastMessage() != null) {
                timeTv.setText(com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil.getTimeFormatText(new Date(item.getLastMessageTime() * 1000L)));
            }
        }
        // Reported through the adapter's child-click listener, separately from a click on the row.
        helper.addOnClickListener(R.id.head);
    }
}
