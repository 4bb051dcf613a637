/*
 * Shows tags as rounded chips. Any tag contained in the list given to setSelectTags gets a #4CC6BD
 * background and white text; all others get #F4F4F4 with #333333 text.
 */
package com.elvivan.joytalk.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundLinearLayout;
import com.elvivan.joytalk.R;

import java.util.List;

public class ListTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> selectTags;

    public ListTagsAdapter() {
        super(R.layout.user_info_add_flow_item_view);
    }

    /**
     * The list is kept as given, not copied, and chips reflect changes to it only when they are
     * rebound.
     */
    public void setSelectTags(List<String> selectTags) {
        this.selectTags = selectTags;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundLinearLayout layout = helper.getView(R.id.item);
        helper.setText(R.id.value, item);
        // With no list set, every chip is drawn unselected.
        if (selectTags != null && selectTags.contains(item)) {
            layout.getDelegate().setBackgroundColor(Color.parseColor("#4CC6BD"));
            helper.setTextColor(R.id.value, Color.WHITE);
        } else {
            layout.getDelegate().setBackgroundColor(Color.parseColor("#F4F4F4"));
            helper.setTextColor(R.id.value, Color.parseColor("#333333"));
        }
    }
}
