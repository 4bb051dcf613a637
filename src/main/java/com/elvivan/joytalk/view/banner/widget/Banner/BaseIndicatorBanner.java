/*
 * Adds a row of dots to BaseBanner. onCreateIndicator builds one dot view for each item when there
 * are at least two items. setCurrentIndicator repaints the dots so that the current page is white
 * and the others are half-transparent white. BaseBanner calls onCreateIndicator from setSource
 * before it shows the first page, so the dots exist by the time they are first painted.
 */
package com.elvivan.joytalk.view.banner.widget.Banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.elvivan.joytalk.view.banner.widget.Banner.base.BaseBanner;

/**
 * Banner with a row of dots at the bottom right, one per page, the current one filled white.
 */
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {

    private LinearLayout mDots;

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View onCreateIndicator() {
        // With zero or one item there is no indicator, and the null mDots turns
        // setCurrentIndicator into a no-op.
        if (mDatas.size() <= 1) {
            mDots = null;
            return null;
        }
        // 6dp in pixels, used for both the dot size and the gap; at density 2 the dots are 12px
        // wide and 12px apart.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        mDots = new LinearLayout(mContext);
        mDots.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // The gap goes only before the second and later dots, so the row has no leading
            // margin.
            params.leftMargin = i == 0 ? 0 : size;
            mDots.addView(dot, params);
        }
        return mDots;
    }

    @Override
    protected void setCurrentIndicator(int position) {
        if (mDots == null) {
            return;
        }
        for (int i = 0; i < mDots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // #80FFFFFF is white at alpha 0x80, about half opacity.
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            mDots.getChildAt(i).setBackground(dot);
        }
    }
}
