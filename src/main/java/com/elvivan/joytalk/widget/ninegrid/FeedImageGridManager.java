package com.elvivan.joytalk.widget.ninegrid;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Layout of a post's picture grid inside a list row: three columns, and no scrolling of its own,
 * so the row scrolls with its list.
 */
public class FeedImageGridManager extends GridLayoutManager {

    public FeedImageGridManager(Context context) {
        super(context, 3);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
