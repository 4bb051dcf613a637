/*
 * Binds selectable text rows with a single highlighted choice. A row tap stores that row's
 * position and redraws every row, so the old highlight clears and the new row turns light grey.
 * Callers read the choice with getSelectIndex.
 */
package com.elvivan.joytalk.dialog.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.BaseSelectData;

public class AppSelectAdapter extends BaseQuickAdapter<BaseSelectData, BaseViewHolder> {

    /**
     * -1 means nothing picked yet, and getSelectIndex returns it unchanged.
     */
    private int selectIndex = -1;

    public AppSelectAdapter() {
        super(R.layout.app_select_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseSelectData item) {
        RoundTextView view = helper.getView(R.id.tv_content);
        view.setText(item.content);
        if (selectIndex == helper.getAdapterPosition()) {
            view.getDelegate().setBackgroundColor(Color.parseColor("#F1F1F1"));
        } else {
            view.getDelegate().setBackgroundColor(Color.WHITE);
        }
        // The position is read at click time, so it stays correct after the holder is recycled for
        // another row.
        helper.itemView.setOnClickListener(view1 -> {
            selectIndex = helper.getAdapterPosition();
            notifyDataSetChanged();
        });
    }

    public int getSelectIndex() {
        return selectIndex;
    }
}
