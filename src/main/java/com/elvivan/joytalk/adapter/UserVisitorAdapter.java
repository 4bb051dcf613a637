/*
 * Lists visitors with their head picture and visit-time text, and lets the host remove a single
 * visitor with an item animation instead of a full refresh.
 */
package com.elvivan.joytalk.adapter;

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
        Glide.with(mContext).load(item.getDisplayHeadPic()).apply(new RequestOptions()
                .error(R.drawable.bg_img_error)
                .placeholder(R.drawable.bg_img_error))
                .into((ImageView) helper.getView(R.id.iv_content));
        helper.setText(R.id.tvTime, item.getTranVisitTime());
    }

    /**
     * Finds the item by equals. An item not in the list gives -1 and nothing happens. The data
     * index is passed straight to notifyItemRemoved, which matches the row position only while no
     * header views are added.
     */
    public void removeItem(UserInfoData item) {
        int index = getData().indexOf(item);
        if (index >= 0) {
            getData().remove(index);
            notifyItemRemoved(index);
        }
    }
}
