/*
 * Shows liked users as image cells with an overlay icon. Two adapter-wide flags choose that icon
 * and its visibility for every row. Icon taps go to the child-click listener, and removeItem drops
 * one user with a removal animation.
 */
package com.elvivan.joytalk.ui.user.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.UserInfoData;

public class UserLikeAdapter extends BaseQuickAdapter<UserInfoData, BaseViewHolder> {
    /**
     * Both flags are read only in convert, so a change affects rows bound afterwards; visible rows
     * keep the old icon until they are rebound.
     */
    private boolean mSuperLikeIcon;
    private boolean mShowIcon = true;
    public UserLikeAdapter() {
        super(R.layout.user_my_like_item_view);
    }

    public void setSuperLikeIcon(boolean superLike) {
        mSuperLikeIcon = superLike;
    }

    public void setShowIcon(boolean show) {
        mShowIcon = show;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoData item) {
        Glide.with(mContext).load(item.getDisplayHeadPic())
                .apply(new RequestOptions()
                        .error(R.drawable.bg_img_error)
                        .placeholder(R.drawable.bg_img_error))
                .into((ImageView)helper.getView(R.id.iv_content));
        helper.setImageResource(R.id.iv_super_like, mSuperLikeIcon ? R.mipmap.ic_super_like1 : R.mipmap.ic_user_like);
        helper.setVisible(R.id.iv_super_like, mShowIcon);
        helper.addOnClickListener(R.id.iv_super_like);
    }

    /**
     * 删除
     */
    public void removeItem(UserInfoData data) {
        // Finds the row through indexOf, that is equals on UserInfoData. An item not in the list
        // gives -1 and nothing changes; otherwise only that position is removed and animated out.
        int position = getData().indexOf(data);
        if(position >= 0){
            this.getData().remove(position);
            notifyItemRemoved(position);
        }
    }
}
