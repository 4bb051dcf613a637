/*
 * Shows the chosen tags, each with a delete button. A tap hands the tag string to
 * RemoveTagListener, and the adapter does not change its own data.
 */
package com.elvivan.joytalk.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;

public class SelectTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private RemoveTagListener listener;

    public void setListener(RemoveTagListener listener) {
        this.listener = listener;
    }

    public SelectTagsAdapter() {
        super(R.layout.user_info_select_flow_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.value, item);
        // The listener is read at click time, so setListener may be called after binding; with no
        // listener, a tap does nothing.
        helper.getView(R.id.delete).setOnClickListener(v -> {
            if (listener != null) {
                listener.removeTag(item);
            }
        });
    }

    public interface RemoveTagListener {
        void removeTag(String value);
    }
}
