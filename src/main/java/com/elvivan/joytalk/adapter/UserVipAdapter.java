/*
 * Hands a fixed list of prepared views to a ViewPager. The pager asks for a position, gets that
 * view attached to the container, and uses the view itself as the page key. The view is removed
 * from the container again when the page is destroyed.
 */
package com.elvivan.joytalk.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager over ready-made page views (the VIP benefit pages), one page per view, in list order.
 */
public class UserVipAdapter extends PagerAdapter {

    private final List<View> mViews;

    public UserVipAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The object returned by instantiateItem is the view itself, so an identity check is
        // enough here.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
