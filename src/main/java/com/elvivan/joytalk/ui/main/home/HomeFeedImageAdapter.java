/*
 * Shows a list of image URL strings, one per item, by loading each into the item's image view
 * through Glide, center-cropped, with the same error image used as the placeholder.
 */
package com.elvivan.joytalk.ui.main.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;

import java.util.List;

public class HomeFeedImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeFeedImageAdapter(List<String> data) {
        super(R.layout.home_feed_img_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        Glide.with(mContext)
                .load(item)
                .apply(new RequestOptions().error(R.drawable.bg_img_error)
                        .placeholder(R.drawable.bg_img_error).centerCrop())
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.iv_image));
    }
}
