/*
 * Binds UserInfoData cards for the home list and finds or removes cards by social id. convert
 * fills the name, distance, age, gender icon, double-identify badge and head picture. It also
 * registers clicks on three child views, which reach the adapter's item-child-click listener.
 */
package com.elvivan.joytalk.ui.main.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.UserInfoData;

public class HomeListAdapter extends BaseQuickAdapter<UserInfoData, BaseViewHolder> {

    public HomeListAdapter() {
        super(R.layout.main_home_list_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoData item) {

        // Bound views are reused, so rotation and the like and dislike overlay alpha are reset for
        // every bind. Without this, a card could keep a tilt or a visible overlay set on it
        // earlier.
        helper.itemView.setRotation(0);
        helper.setText(R.id.tv_user_name, item.getNickName());
        helper.setText(R.id.tv_user_distance, item.getDistanceStr());
        helper.setText(R.id.tv_age, item.getOlder() + "岁");
        helper.setImageResource(R.id.iv_user_gender,
                item.isMale() ? R.mipmap.ic_user_male : R.mipmap.ic_user_female);
        helper.setVisible(R.id.iv_user_auth, item.getIsDoubleIdentify());
        helper.setAlpha(R.id.iv_dont_like, 0);
        helper.setAlpha(R.id.iv_like, 0);

        Glide.with(mContext)
                .load(item.getDisplayHeadPic())
                .apply(new RequestOptions().error(R.drawable.bg_img_error)
                        .placeholder(R.drawable.bg_img_error))
                .into((ImageView) helper.getView(R.id.iv_content));

        helper.addOnClickListener(R.id.iv_super_like, R.id.iv_roll_back, R.id.ll_container);


    }

    /**
     * A linear scan that removes only the first card whose social id matches and then refreshes
     * the whole list; when nothing matches, the list is unchanged.
     */
    public void removeUser(long id) {
        for (int i = 0; i < getData().size(); i++) {
            if (getItem(i).getSocialId() == id) {
                remove(i);
                notifyDataSetChanged();
                return;
            }
        }

    }

    /**
     * Returns the index of the first matching card, or -1 when none matches or the list is empty.
     */
    public int getUserPosition(long id) {
        for (int i = 0; i < getData().size(); i++) {
            if (getItem(i).getSocialId() == id) {
                return i;
            }
        }
        return -1;
    }
}
