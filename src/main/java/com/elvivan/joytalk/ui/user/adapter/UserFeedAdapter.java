/*
 * Loads each string item with Glide into the content image of a feed cell, using one drawable for
 * both placeholder and error.
 */
package com.elvivan.joytalk.ui.user.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;

public class UserFeedAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UserFeedAdapter() {
        super(R.layout.user_feed_list_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Without centerCrop, scaling is left to the ImageView's own scale type.
        Glide.with(mContext).load(item)
                .apply(new RequestOptions()
                        .error(R.drawable.bg_img_error)
                        .placeholder(R.drawable.bg_img_error))
                .into((ImageView)helper.getView(R.id.iv_content));
    }
}
