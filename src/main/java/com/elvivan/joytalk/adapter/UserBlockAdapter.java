/*
 * Lists blocked users with their avatar, their name and an unblock button labeled "取消拉黑".
 */
package com.elvivan.joytalk.adapter;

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
        Glide.with(mContext).load(item.getDisplayBlackHead()).apply(new RequestOptions()
                .error(R.drawable.bg_img_error).placeholder(R.drawable.bg_img_error)
                .centerCrop()).into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_user_name, item.getBlackName());
        helper.setText(R.id.tv_follow, "取消拉黑");
        // Registers the button as a child click; the owner's OnItemChildClickListener gets the tap
        // and handles the unblock.
        helper.addOnClickListener(R.id.tv_follow);
    }
}
