/*
 * Binds users to rows with avatar, nickname and a follow button whose label and background reflect
 * the follow relation, and forwards follow-button taps to the child-click listener.
 */
package com.elvivan.joytalk.ui.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.UserInfoData;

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
                        .centerCrop())
                .into((ImageView)helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_user_name, item.getNickName());
        TextView tvFollow = helper.getView(R.id.tv_follow);
        // The mutual case must be tested first because a mutual follow also passes the plain
        // attention check. Attention true with mIsFans true gives "互相关注", attention true alone
        // gives "已关注", and attention false gives "关注" with the active background whatever mIsFans
        // holds.
        if (item.getIsAttention() && item.mIsFans) {
            tvFollow.setBackgroundResource(R.drawable.bg_login_auth_btn_unselect);
            tvFollow.setText("互相关注");
        } else if (item.getIsAttention()) {
            tvFollow.setBackgroundResource(R.drawable.bg_login_auth_btn_unselect);
            tvFollow.setText("已关注");
        } else {
            tvFollow.setBackgroundResource(R.drawable.bg_login_auth_btn);
            tvFollow.setText("关注");
        }
        helper.addOnClickListener(R.id.tv_follow);
    }

    /**
     * Rebinds every row, which is how a follow state changed on the items in place reaches the
     * buttons.
     */
    public void update() {
        notifyDataSetChanged();
    }
}
