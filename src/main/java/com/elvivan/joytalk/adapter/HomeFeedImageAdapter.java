/*
 * Binds a list of image URLs to grid cells, loading each with Glide, center-cropped, with the
 * error image shown both while loading and on failure.
 */
package com.elvivan.joytalk.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;

public class HomeFeedImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HomeFeedImageAdapter() {
        super(R.layout.home_feed_img_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // thumbnail(0.5f) first shows the same image at half size while the full request loads.
        Glide.with(mContext).load(item).apply(new RequestOptions()
                .error(R.drawable.bg_img_error).placeholder(R.drawable.bg_img_error)
                .centerCrop()).thumbnail(0.5f).into((ImageView) helper.getView(R.id.iv_image));

    }
}
