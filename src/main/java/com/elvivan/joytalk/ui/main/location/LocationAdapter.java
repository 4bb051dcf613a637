/*
 * Binds city rows and shows a letter header above any row whose initial letter differs from the
 * row before it, so the sorted list reads as alphabetic sections.
 */
package com.elvivan.joytalk.ui.main.location;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.CityData;

public class LocationAdapter extends BaseQuickAdapter<CityData, BaseViewHolder> {

    public LocationAdapter() {
        super(R.layout.location_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityData item) {
        boolean showLetter = false;

        TextView tvName = helper.getView(R.id.tv_name);

        // Compares against the previous row's letter. Example: previous 'B' and current 'C' shows
        // the 'C' header, while a second 'C' hides it. Position 0 shows a header unless its letter
        // is empty, as for the '不限' row.
        if (helper.getAdapterPosition() > 0) {
            showLetter = !getItem(helper.getAdapterPosition() - 1).letter.equals(item.letter);
            tvName.setTextSize(12);
        } else {
            if (TextUtils.isEmpty(item.letter)) {
                tvName.setTextSize(14);
                showLetter = false;
            } else {
                showLetter = true;
            }
        }

        // setGone shows the header and divider when true and removes them from layout when false.
        helper.setGone(R.id.tv_letter, showLetter);
        helper.setGone(R.id.view_line, showLetter);
        helper.setText(R.id.tv_letter, item.letter);
        helper.setText(R.id.tv_name, item.getName());
    }
}
