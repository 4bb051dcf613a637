/*
 * Binds each UserInfoData row to a center-cropped head picture, a nickname and a follow label. The
 * follow button is registered as a child click, so the host's child-click listener handles
 * following, and it can call update to redraw after changing the data.
 */
package com.elvivan.joytalk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.UserInfoData;

/**
 * 用户列表适配器
 */
public class UserListAdapter extends BaseQuickAdapter<UserInfoData, BaseViewHolder> {
    public UserListAdapter() {
        super(R.layout.user_list_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoData item) {
        Glide.with(mContext).load(item.getDisplayHeadPic())
                .apply(new RequestOptions()
                        .error(R.drawable.bg_img_error)
                        .placeholder(R.drawable.bg_img_error)
                        .centerCrop()).into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_user_name, item.getNickName()); //设置用户昵称
        TextView followView =  helper.getView(R.id.tv_follow);
        // Mutual only when the user follows and is also a fan. A fan who is not followed falls
        // through to the plain follow label, the same as no relation.
        if (item.getIsAttention() && item.mIsFans){
            followView.setText("互相关注");  //相互关注
        }else if (item.getIsAttention()){
            followView.setText("已关注");  //单方面关注
        }else {
            followView.setText("关注");  //未关注
        }
        helper.addOnClickListener(R.id.tv_follow);
    }

    /**
     * Redraws every row, for when the host has changed item follow states in place.
     */
    public void update() {
        notifyDataSetChanged();
    }
}
