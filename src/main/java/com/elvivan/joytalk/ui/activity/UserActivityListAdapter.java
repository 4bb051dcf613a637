/*
 * Binds each ActivityData to an activity_list_item_view row: the activity picture is loaded into
 * the image view with Glide, and the name and creation time are set as text.
 */
package com.elvivan.joytalk.ui.activity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.ActivityData;

public class UserActivityListAdapter extends BaseQuickAdapter<ActivityData, BaseViewHolder> {

    public UserActivityListAdapter() {
        super(R.layout.activity_list_item_view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ActivityData activityData) {
        // The error drawable also serves as the placeholder, so a row shows it both while the
        // picture loads and when loading fails.
        Glide.with(mContext).load(activityData.getActivityPic())
                .apply(new RequestOptions().error(R.drawable.bg_img_error)
                        .placeholder(R.drawable.bg_img_error)).into(((ImageView) baseViewHolder.getView(R.id.iv_content)));
        baseViewHolder.setText(R.id.tv_content, activityData.getActivityName());
        baseViewHolder.setText(R.id.tv_time,activityData.getCreateTime());

    }
}
