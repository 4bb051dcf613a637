/*
 * Binds blocked users to rows of the shared user list layout, showing avatar and name, and turns
 * the follow button into an unblock button whose taps reach the host through the child-click
 * listener.
 */
package com.elvivan.joytalk.ui.user.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.BlockUserData;

public class UserBlockAdapter extends BaseQuickAdapter<BlockUserData, BaseViewHolder> {

    public UserBlockAdapter() {
        super(R.layout.user_list_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlockUserData item) {
        // Error and placeholder use one drawable, so a slow and a failed avatar look the same;
        // centerCrop fills the head view.
        Glide.with(mContext).load(item.getDisplayBlackHead())
                .apply(new RequestOptions()
                        .error(R.drawable.bg_img_error)
                        .placeholder(R.drawable.bg_img_error)
                        .centerCrop())
                .into((ImageView)helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_user_name, item.getBlackName());
        // The shared layout's follow slot is relabelled here on every bind, and registering it
        // lets the host act on the tapped row's position.
        helper.setText(R.id.tv_follow, "取消拉黑");
        helper.addOnClickListener(R.id.tv_follow);
    }
}
