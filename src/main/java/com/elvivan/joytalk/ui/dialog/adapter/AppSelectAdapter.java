/*
 * Binds each BaseSelectData item into an app_select_item_view row for a RecyclerView by showing
 * its content string in the tv_content text view.
 */
package com.elvivan.joytalk.ui.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.BaseSelectData;

public class AppSelectAdapter extends BaseQuickAdapter<BaseSelectData, BaseViewHolder> {

    public AppSelectAdapter() {
        super(R.layout.app_select_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseSelectData item) {
        holder.setText(R.id.tv_content, item.content);
    }
}
