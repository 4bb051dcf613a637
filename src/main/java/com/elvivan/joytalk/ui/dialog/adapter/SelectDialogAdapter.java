/*
 * Supplies RecyclerView rows for a list of TypeDialog.TypeData entries, inflating
 * select_dialog_item_view for each one and showing the entry's type name in its tv_title text
 * view.
 */
package com.elvivan.joytalk.ui.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.ui.dialog.TypeDialog;

public class SelectDialogAdapter extends BaseQuickAdapter<TypeDialog.TypeData, BaseViewHolder> {

    public SelectDialogAdapter() {
        super(R.layout.select_dialog_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, TypeDialog.TypeData item) {
        holder.setText(R.id.tv_title, item.getTypeName());
    }
}
