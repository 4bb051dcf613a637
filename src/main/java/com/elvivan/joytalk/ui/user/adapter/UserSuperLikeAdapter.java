/*
 * Binds super-like records to rows with avatar, nickname, content text and elapsed time, and
 * exposes the action button and the avatar as child-click targets.
 */
package com.elvivan.joytalk.ui.user.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.SuperLikeUserData;

public class UserSuperLikeAdapter extends BaseQuickAdapter<SuperLikeUserData, BaseViewHolder> {

    public UserSuperLikeAdapter() {
        super(R.layout.user_super_like_item_view);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, SuperLikeUserData item) {
        Glide.with(mContext).load(item.getDisplayHeadPic())
                .apply(new RequestOptions()
                        .error(R.drawable.bg_img_error)
                    .placeholder(R.drawable.bg_img_error)
                        .centerCrop())
                .into((ImageView)helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_user_name, item.getNickName());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getBetweenTime());
        // Both ids reach one child-click listener, which has to tell them apart by view id.
        helper.addOnClickListener(R.id.tv_action, R.id.iv_head);
    }
}
