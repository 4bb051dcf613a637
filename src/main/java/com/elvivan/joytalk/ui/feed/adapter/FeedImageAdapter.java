/*
 * Loads each path or URL of a post's picture grid into a center-cropped ImageView. A half-size
 * thumbnail of the same source shows first, and the error drawable covers loading and failure.
 * FeedAdapter supplies the list and handles clicks.
 */
package com.elvivan.joytalk.ui.feed.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;

import java.util.List;

public class FeedImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FeedImageAdapter(List<String> data) {
        super(R.layout.feed_img_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext)
                .load(item)
                .apply(new RequestOptions()
                        .error(R.drawable.bg_img_error)
                        .placeholder(R.drawable.bg_img_error)
                        .centerCrop())
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.iv_image));
    }
}
