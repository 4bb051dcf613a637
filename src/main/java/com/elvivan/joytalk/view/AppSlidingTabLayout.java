package com.elvivan.joytalk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab strip over a ViewPager: one tab per page, titled with the adapter's page titles, with an
 * indicator under the current page. Tapping a tab turns the pager, and swiping the pager moves
 * the indicator.
 */
public class AppSlidingTabLayout extends TabLayout {

    public AppSlidingTabLayout(Context context) {
        super(context);
    }

    public AppSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call after the pager has its adapter.
     */
    public void setViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager);
    }
}
