/*
 * Binds one new-match row: the avatar, the name, the match time followed by "匹配", and the age,
 * education and job joined by single spaces.
 */
package com.elvivan.joytalk.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.MateFriendBean;

/**
 * im 新申请匹配
 */
public class MessageApplyForAdapter extends BaseQuickAdapter<MateFriendBean, BaseViewHolder> {
    public MessageApplyForAdapter() {
        super(R.layout.message_apply_for_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MateFriendBean item) {
        Glide.with(mContext).load(item.getHeadPic()).apply(new RequestOptions()
                .error(R.drawable.bg_img_error).placeholder(R.drawable.bg_img_error)
                .centerCrop()).into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_user_name, item.getNickName());
        helper.setText(R.id.timeInfo, item.getMateSuccessTime() + "匹配");
        helper.setText(R.id.tv_content, item.getOlder() + " " + item.getEducationLevel() + " " + item.getJob());
        // Registers the avatar as a child click, so taps on it reach the OnItemChildClickListener
        // that the owner sets on this adapter.
        helper.addOnClickListener(R.id.iv_head);
    }
}
