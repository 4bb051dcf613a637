/*
 * Shows VIP plan cards as a single-choice list. mSelectIndex holds the adapter position of the
 * chosen card and starts at 0, so the first card is selected before any tap; the host reads it
 * back through getSelectIndex.
 */
package com.elvivan.joytalk.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundLinearLayout;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.VipCardData;

public class UserVipCardAdapter extends BaseQuickAdapter<VipCardData, BaseViewHolder> {

    private int mSelectIndex = 0;

    public int getSelectIndex() {
        return mSelectIndex;
    }

    public UserVipCardAdapter() {
        super(R.layout.user_vip_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipCardData item) {
        TextView price = helper.getView(R.id.totalPrice);
        price.setText(String.valueOf(item.getTotalPrice()));
        helper.setText(R.id.tv_number, String.format("%s个月", item.getTimeNumber()));
        TextView singlePrice = helper.getView(R.id.singlePrice);
        // setFlags replaces every paint flag with strike-through plus anti-alias, so the per-unit
        // price always renders struck out.
        singlePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //删除线
        singlePrice.setText(String.format("¥ %s", item.getSinglePrice()));
        RoundLinearLayout backgroun = helper.getView(R.id.card);
        // Only the card at mSelectIndex gets the gold stroke, the tinted background and the VIP
        // logo; every other card is reset to white, since recycled views keep their old styling.
        if (mSelectIndex == helper.getAdapterPosition()) {
            backgroun.getDelegate().setStrokeColor(Color.parseColor("#F3D072"));
            backgroun.getDelegate().setBackgroundColor(Color.parseColor("#3bf3d072"));
            helper.setVisible(R.id.vipLogo, true);
        } else {
            backgroun.getDelegate().setStrokeColor(Color.WHITE);
            backgroun.getDelegate().setBackgroundColor(Color.WHITE);
            helper.setVisible(R.id.vipLogo, false);
        }
        // A tap stores the adapter position, redraws all rows so the old card loses its highlight,
        // and then forwards the position minus header views to the item-click listener. With
        // headers present, that value differs from getSelectIndex.
        backgroun.setOnClickListener((v) -> {
            mSelectIndex = helper.getAdapterPosition();
            notifyDataSetChanged();
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(this, helper.itemView, helper.getLayoutPosition() - getHeaderLayoutCount());
            }
        });
    }
}
