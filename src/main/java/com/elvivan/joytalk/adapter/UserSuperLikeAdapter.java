/*
 * Binds super-like rows with a head picture, a nickname, an elapsed-time string and one shared
 * info text. Taps on the action button and on the head go to the host through child clicks.
 */
package com.elvivan.joytalk.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.SuperLikeUserData;

public class UserSuperLikeAdapter extends BaseQuickAdapter<SuperLikeUserData, BaseViewHolder> {
    /**
     * The same text passed to the constructor is shown on every row; it cannot be changed
     * afterwards.
     */
    private String info;

    public UserSuperLikeAdapter(String info) {
        super(R.layout.user_super_like_item_view);
        this.info = info;
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperLikeUserData item) {
        Glide.with(mContext).load(item.getDisplayHeadPic())
                .apply(new RequestOptions()
                        .error(R.drawable.bg_img_error)
                        .placeholder(R.drawable.bg_img_error)
                        .centerCrop()).into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_user_name, item.getNickName()); //设置用户昵称
        helper.setText(R.id.tv_content, info);  //详留信息
        helper.setText(R.id.tv_time, item.getBetweenTime()); //设置时间
        helper.addOnClickListener(R.id.tv_action, R.id.iv_head); //绑定事件
    }
}
