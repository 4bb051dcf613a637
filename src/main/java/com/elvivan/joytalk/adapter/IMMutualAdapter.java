/*
 * Binds one feed interaction message: the sender's avatar, name, time, a thumbnail of the post's
 * first image, and content that depends on the type. Type "3" shows the like icon and hides the
 * text. Type "2" shows a reply line with the replied-to name highlighted. Type "1" shows the
 * content text unchanged. Any other type leaves those two views as an earlier bind set them.
 */
package com.elvivan.joytalk.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.api.ApiUrl;
import com.elvivan.joytalk.data.FeedMessageData;
import com.elvivan.joytalk.util.SpanableHelper;

/**
 * im点赞
 */
public class IMMutualAdapter extends BaseQuickAdapter<FeedMessageData, BaseViewHolder> {
    public IMMutualAdapter() {
        super(R.layout.im_mutual_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedMessageData item) {
        Glide.with(mContext).load(item.getDisplayHeadPic()).apply(new RequestOptions()
                .error(R.drawable.bg_img_error).placeholder(R.drawable.bg_img_error)
                .centerCrop()).into((ImageView) helper.getView(R.id.iv_head));
        if (TextUtils.isEmpty(item.getPicAddress())) {
            helper.setGone(R.id.iv_content, false);
        } else {
            //加载
            String[] pics = item.getPicAddress().split(",");
            if (pics.length > 0) {
                helper.setGone(R.id.iv_content, true);
                Glide.with(mContext).load(ApiUrl.getImageUrl(pics[0])).apply(new RequestOptions()
                        .error(R.drawable.bg_img_error).placeholder(R.drawable.bg_img_error)
                        .centerCrop()).into((ImageView) helper.getView(R.id.iv_content));
            }
        }
        helper.setText(R.id.tv_user_name, item.getNickName());
        helper.setText(R.id.tv_time, item.getCreateTime());
        if ("3".equals(item.getType())) {
            helper.setGone(R.id.iv_good_content, true);
            helper.setGone(R.id.tv_content, false);
        } else if ("2".equals(item.getType())) {
            helper.setGone(R.id.iv_good_content, false);
            helper.setGone(R.id.tv_content, true);
            TextView contentView = helper.getView(R.id.tv_content);
            // For example, with name "Amy" and content "hi" this gives "回复了 Amy hi". The name is
            // passed to SpanableHelper as the keyword, with color #141F33.
            String txt = "回复了 " + item.getReviewedName() + " " + item.getContent();
            CharSequence spanText = SpanableHelper.setLightKeyWord(Color.parseColor("#141F33"), txt, item.getReviewedName());
            contentView.setText(spanText);
        } else if ("1".equals(item.getType())) {
            helper.setGone(R.id.iv_good_content, false);
            helper.setGone(R.id.tv_content, true);
            helper.setText(R.id.tv_content, item.getContent());
        }
    }
}
