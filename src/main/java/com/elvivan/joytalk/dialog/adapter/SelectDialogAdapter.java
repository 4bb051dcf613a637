/*
 * Binds each TypeDialog.TypeData's type name into the title view of a plain row, with no click
 * handling.
 */
package com.elvivan.joytalk.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.dialog.TypeDialog;

public class SelectDialogAdapter extends BaseQuickAdapter<TypeDialog.TypeData, BaseViewHolder> {

    public SelectDialogAdapter() {
        super(R.layout.select_dialog_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeDialog.TypeData item) {
        helper.setText(R.id.tv_title, item.getTypeName());
    }
}
