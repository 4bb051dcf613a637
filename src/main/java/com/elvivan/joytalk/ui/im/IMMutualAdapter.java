/*
 * Binds each FeedMessageData to an im_mutual_item_view row. It loads the sender's head picture and
 * the first picture of the feed entry with Glide. Then it shows either a thumbnail view or a text
 * line depending on the type string "1", "2" or "3".
 */
package com.elvivan.joytalk.ui.im;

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

public class IMMutualAdapter extends BaseQuickAdapter<FeedMessageData, BaseViewHolder> {

    public IMMutualAdapter() {
        super(R.layout.im_mutual_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedMessageData item) {

        // Uses the same drawable as placeholder and error image, so a slow load and a failed load
        // look alike.
        Glide.with(mContext).load(item.getDisplayHeadPic())
                .apply(new RequestOptions().error(R.drawable.bg_img_error).placeholder(R.drawable.bg_img_error)
                        .centerCrop())
                .into((ImageView) helper.getView(R.id.iv_head));

        if (TextUtils.isEmpty(item.getPicAddress())) {
            helper.setGone(R.id.iv_content, false);
        } else {
            // picAddress is a comma-separated list, and only the first entry is shown. For
            // "a.jpg,b.jpg", ApiUrl.getImageUrl receives "a.jpg". In this adapter, setGone(id,
            // true) makes the view visible and false hides it.
            String[] addressList = item.getPicAddress().split(",");
            if (addressList.length > 0) {
                helper.setGone(R.id.iv_content, true);
                Glide.with(mContext).load(ApiUrl.getImageUrl(addressList[0]))
                        .apply(new RequestOptions().error(R.drawable.bg_img_error).placeholder(R.drawable.bg_img_error)
                                .centerCrop())
                        .into((ImageView) helper.getView(R.id.iv_content));
            }
        }

        helper.setText(R.id.tv_user_name, item.getNickName());
        helper.setText(R.id.tv_time, item.getCreateTime());

        // Type "3" shows only the iv_good_content image. Type "2" shows reply text. Type "1" shows
        // the plain content. Any other type leaves both views as the recycled holder had them.
        if ("3".equals(item.getType())) {
            helper.setGone(R.id.iv_good_content, true);
            helper.setGone(R.id.tv_content, false);
        } else if ("2".equals(item.getType())) {
            helper.setGone(R.id.iv_good_content, false);
            helper.setGone(R.id.tv_content, true);

            TextView tvContent = helper.getView(R.id.tv_content);
            // For reviewed name "Ann" and content "ok", this builds "回复了 Ann ok". Then every match
            // of "Ann" is colored #141F33 by SpanableHelper.
            String resultContent = "回复了 " + item.getReviewedName() + " " + item.getContent();
            tvContent.setText(SpanableHelper.setLightKeyWord(Color.parseColor("#141F33"), resultContent,
                    item.getReviewedName()));
        } else if ("1".equals(item.getType())) {
            helper.setGone(R.id.iv_good_content, false);
            helper.setGone(R.id.tv_content, true);
            helper.setText(R.id.tv_content, item.getContent());
        }



    }
}
