/*
 * Binds each BaseSelectData's content text into a plain row, with no selection state or click
 * handling.
 */
package com.elvivan.joytalk.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.BaseSelectData;

public class AppSelectAdapter2 extends BaseQuickAdapter<BaseSelectData, BaseViewHolder> {

    public AppSelectAdapter2() {
        super(R.layout.app_select_item_view2);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseSelectData item) {
        helper.setText(R.id.tv_content, item.content);
    }
}
