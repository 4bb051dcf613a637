package com.elvivan.joytalk.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.UserTagListBean;

/**
 * Tag categories of the add-tags screen (user_add_tag_item), one card per category with its
 * name; choosing one is left to the item click listener.
 */
public class AddTagsAdapter extends BaseQuickAdapter<UserTagListBean, BaseViewHolder> {

    public AddTagsAdapter() {
        super(R.layout.user_add_tag_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTagListBean item) {
        helper.setText(R.id.value, item.getName());
    }
}
