/*
 * Renders VIP plan cards with one selected card. Each bind fills the count, per-month price, total
 * price and name, then paints the card with one of two palettes depending on whether its position
 * equals mSelectIndex. A tap stores that position and rebinds all rows; getSelectIndex lets the
 * host read the choice.
 */
package com.elvivan.joytalk.ui.user.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.VipCardData;
import com.elvivan.joytalk.widget.RoundGradientLayout;

public class UserVipAdapter extends BaseQuickAdapter<VipCardData, BaseViewHolder> {
    /**
     * Starts at 1, so the second card is preselected before any tap; the value is an adapter
     * position, not a plan id.
     */
    private int mSelectIndex = 1;
    public UserVipAdapter() {
        super(R.layout.user_vip_item_view);
    }

    public int getSelectIndex() {
        return mSelectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipCardData item) {
        RoundGradientLayout llContainer = helper.getView(R.id.ll_container);
        ConstraintLayout llContent = helper.getView(R.id.ll_content);
        TextView tvNumber = helper.getView(R.id.tv_number);
        TextView tvMoneyUnit = helper.getView(R.id.tv_money_unit);
        TextView tvMoneyTotal = helper.getView(R.id.tv_money_total);
        RoundGradientLayout llTitle = helper.getView(R.id.ll_title);
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvNumber.setText(String.valueOf(item.getTimeNumber()));
        // A single price of 30 shows "¥ 30/月"; the total uses the same format without the suffix.
        tvMoneyUnit.setText(String.format("¥ %s/月", item.getSinglePrice()));
        tvMoneyTotal.setText(String.format("¥ %s", item.getTotalPrice()));
        tvTitle.setText(item.getName());

        // Both branches set all six colours, because a recycled holder would otherwise keep the
        // previous card's look.
        if (mSelectIndex == helper.getAdapterPosition()) {
            llContainer.getDelegate().setGradientColor(Color.parseColor("#FFDF55"),Color.parseColor("#F9C22B"));
            llContent.setBackgroundColor(Color.parseColor("#ffffff"));
            tvMoneyUnit.setTextColor(Color.parseColor("#FACD08"));
            tvMoneyTotal.setTextColor(Color.parseColor("#ff141f33"));
            llTitle.getDelegate().setGradientColor(Color.parseColor("#FFDF55"),Color.parseColor("#F9C22B"));
            tvTitle.setTextColor(Color.parseColor("#ff141f33"));
        } else {

            llContainer.getDelegate().setGradientColor(Color.parseColor("#F5F7FA"),Color.parseColor("#F5F7FA"));
            llContent.setBackgroundColor(Color.parseColor("#F5F7FA"));
            tvMoneyUnit.setTextColor(Color.parseColor("#99A0AD"));
            tvMoneyTotal.setTextColor(Color.parseColor("#99A0AD"));
            llTitle.getDelegate().setGradientColor(Color.parseColor("#FFF0C3"),Color.parseColor("#FFF0C3"));
            tvTitle.setTextColor(Color.parseColor("#30141F33"));
        }
        // Each bind replaces the listener. The position is read at tap time, so a holder reused
        // for another row reports its current position.
        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectIndex = helper.getAdapterPosition();
                // A full refresh repaints both the previously selected card and the tapped one.
                notifyDataSetChanged();
            }
        });
    }
}
