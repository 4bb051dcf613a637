/*
 * Shows count-based purchase cards with a count, a price and a validity period as a single-choice
 * list. mSelectIndex starts at 0, and a tap moves it, redraws the list and forwards the
 * header-adjusted position to the item-click listener.
 */
package com.elvivan.joytalk.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundLinearLayout;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.VipCountCardBean;

public class UserVipCountCardAdapter extends BaseQuickAdapter<VipCountCardBean, BaseViewHolder> {
    private int mSelectIndex = 0;
    public int getSelectIndex(){
        return mSelectIndex;
    }

    public UserVipCountCardAdapter() {
        super(R.layout.user_vip_count_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipCountCardBean item) {
        helper.setText(R.id.count, item.getCount());
        helper.setText(R.id.amount, item.getAmount());//RMB数量
        helper.setText(R.id.effectiveDays, String.format("有效期%s天", item.getEffectiveDays()));

        RoundLinearLayout backgroun = helper.getView(R.id.card);

        // The selected card gets the gold stroke and hides its divider line; every other card is
        // reset to a white stroke with the line shown, since recycled views would otherwise keep
        // the last state.
        if (mSelectIndex == helper.getAdapterPosition()) {
            backgroun.getDelegate().setStrokeColor(Color.parseColor("#F3D072"));
            helper.setVisible(R.id.line, false);
        } else {
            backgroun.getDelegate().setStrokeColor(Color.WHITE);
            helper.setVisible(R.id.line, true);
        }

        // mSelectIndex stores the adapter position including headers, while the listener receives
        // the position minus header count.
        backgroun.setOnClickListener((v) -> {
            mSelectIndex = helper.getAdapterPosition();
            notifyDataSetChanged();
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(this, helper.itemView, helper.getLayoutPosition() - getHeaderLayoutCount());
            }
        });
    }
}
