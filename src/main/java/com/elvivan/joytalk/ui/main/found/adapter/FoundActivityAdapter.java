/*
 * Binds each ActivityData row into the feed activity item layout: the picture is loaded through
 * Glide with one error image that also serves as the placeholder, and the creation time, name and
 * status text are set on their views.
 */
package com.elvivan.joytalk.ui.main.found.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.ActivityData;

public class FoundActivityAdapter extends BaseQuickAdapter<ActivityData, BaseViewHolder> {

    public FoundActivityAdapter() {
        super(R.layout.feed_activity_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityData item) {

        Glide.with(mContext)
                .load(item.getActivityPic())
                .apply(new RequestOptions().error(R.drawable.bg_img_error)
                        .placeholder(R.drawable.bg_img_error))
                .into((ImageView) helper.getView(R.id.iv_content));
        helper.setText(R.id.tvTime, item.getCreateTime());
        helper.setText(R.id.tv_content, item.getActivityName());
        // Status 0 shows the in-progress label; any other value, such as 1 or -1, shows the
        // expired label.
        helper.setText(R.id.tv_status, item.getActivityStatus() == 0 ? "进行中" : "已过期");
    }

}
