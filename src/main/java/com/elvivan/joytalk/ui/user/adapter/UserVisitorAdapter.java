/*
 * Shows visitors as image cells captioned with their visit time, forwards icon taps to the
 * child-click listener, and lets the host remove one visitor with an animated row removal.
 */
package com.elvivan.joytalk.ui.user.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.UserInfoData;

public class UserVisitorAdapter extends BaseQuickAdapter<UserInfoData, BaseViewHolder> {

    public UserVisitorAdapter() {
        super(R.layout.user_visitor_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoData item) {
        Glide.with(mContext).load(item.getDisplayHeadPic())
                .apply(new RequestOptions()
                        .error(R.drawable.bg_img_error)
                        .placeholder(R.drawable.bg_img_error))
                .into((ImageView)helper.getView(R.id.iv_content));
        helper.addOnClickListener(R.id.iv_super_like);
        // The caption is the converted visit time plus a fixed suffix, so a time text of "10:05"
        // reads "10:05来过".
        helper.setText(R.id.tvTime, item.getTranVisitTime()+"来过");

    }

    /**
     * 删除
     */
    public void removeItem(UserInfoData data) {
        // Matches by indexOf (equals); a missing item leaves the list untouched, otherwise one row
        // is removed and animated out.
        int position = getData().indexOf(data);
        if(position >= 0){
            this.getData().remove(position);
            notifyItemRemoved(position);
        }
    }
}
