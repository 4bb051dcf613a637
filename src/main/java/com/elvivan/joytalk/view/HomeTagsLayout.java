/*
 * Lays out tag views in one row, left to right, with a set gap between them, and leaves unplaced
 * any tag that would not fit in the width the parent offers. onMeasure and onLayout use the same
 * fit rule, and the width measured here is the width onLayout later tests against. Tags are added
 * with addTagView or addTagViewToMessage; when the view starts empty in the layout editor, three
 * sample tags are created instead.
 */
package com.elvivan.joytalk.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.databinding.ItemHomeTagBinding;
import com.elvivan.joytalk.databinding.ItemMessageFriendTagBinding;

public class HomeTagsLayout extends ViewGroup {

    private static final String TAG = "CustomLayout";

    int paddingH = getResources().getDimensionPixelSize(R.dimen.dp_10);
    int paddingV = getResources().getDimensionPixelSize(R.dimen.dp_4);

    /**
     * Gap in pixels left after each placed tag; it is read by both onMeasure and onLayout, so both
     * must see the same value.
     */
    int paddintRight;

    public HomeTagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // isInEditMode is only true inside the layout editor, so the sample tags never appear at
        // runtime.
        if (isInEditMode() && getChildCount() == 0) {
            init();
        }

        paddintRight = getResources().getDimensionPixelSize(R.dimen.dp_6);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * 获得此ViewGroup上级容器为其推荐的宽度
         */
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        if(getChildCount() != 0){
            int childCount = getChildCount();
            int sumWith = 0;
            for(int i=0;i<childCount;i++){
                View childView = getChildAt(i);
                // Each child is measured against this view's own incoming specs, so a single tag
                // can be as wide as the whole offered width.
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);

                int measuredWidth = childView.getMeasuredWidth();

                // A tag that does not fit is skipped but the loop goes on, so a later, narrower
                // tag can still be counted. Example with offered width 300, gap 6 and widths 100,
                // 120, 90: sums are 106, then 232, and 232 + 90 = 322 is not below 300, so the
                // third tag is skipped; the final width is 232 - 6 + 1 = 227.
                if(sumWith + measuredWidth < sizeWidth){
                    sumWith = sumWith + measuredWidth + paddintRight;
                }
            }
            // 最后一个空隙去掉
            int finalWidth = sumWith == 0 ? 0 : sumWith - paddintRight + 1;
            Log.e("onMeasure=", sizeWidth + "_" + finalWidth);
            // Height comes from the first child only, so every tag is expected to be as tall as
            // the first.
            setMeasuredDimension(finalWidth,getChildAt(0).getMeasuredHeight());
        } else {
            // With no tags the view keeps the offered width but takes no height.
            setMeasuredDimension(sizeWidth,0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        /**
         * 遍历所有childView根据其宽和高，以及需要的间距来排布childView
         */
        if (getChildCount() != 0) {
            int childCount = getChildCount();
            int sumWith = 0;
            // getWidth is the width set in onMeasure, and its extra 1 pixel lets the last counted
            // tag pass the strict less-than test here (226 < 227 in the example above).
            int viewWidth = getWidth();
            for(int i=0;i<childCount;i++){
                View view = getChildAt(i);

                int cWidth = view.getMeasuredWidth();
                int cHeight = view.getMeasuredHeight();
                if(sumWith + cWidth < viewWidth){
                    // Every tag is placed at the top edge; tags that fail the test keep whatever
                    // bounds they had before.
                    view.layout(sumWith,0,sumWith + cWidth,cHeight);
                    sumWith = sumWith + cWidth + paddintRight;
                }
            }

        }

    }

    /**
     * Builds preview-only tags in code, with rounded gray backgrounds and fixed padding.
     */
    private void init() {
        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.dp_10);
        int verticalPadding= getResources().getDimensionPixelSize(R.dimen.dp_4);
        String[] pays = new String[]{"热爱爬山", "足球", "喜欢游泳"};
        for (int i = 0; i < pays.length; i++) {
            RoundTextView roundTextView = new RoundTextView(getContext());
            roundTextView.setText(pays[i]);
            roundTextView.setTextColor(Color.parseColor("#8C8C8C"));
            roundTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            roundTextView.setGravity(Gravity.CENTER);
            roundTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            roundTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

            RoundViewDelegate delegate = roundTextView.getDelegate();
            delegate.setBackgroundColor(Color.parseColor("#F4F4F4"));
            delegate.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.dp_4));

            addView(roundTextView);
        }
    }

    /**
     * The item is inflated without a parent, so it gets this ViewGroup's default layout params
     * when added.
     */
    public void addTagView(String tag) {
        ItemHomeTagBinding binding = ItemHomeTagBinding.inflate(LayoutInflater.from(getContext()));
        binding.tag.setText(tag);
        addView(binding.getRoot());
    }

    /**
     * No relayout is requested here, so the new gap takes effect at the next measure pass.
     */
    public void setPaddintRight(int paddintRight) {
        this.paddintRight = paddintRight;
    }

    /**
     * Same as addTagView but uses the message-screen item layout.
     */
    public void addTagViewToMessage(String tag) {
        ItemMessageFriendTagBinding binding = ItemMessageFriendTagBinding.inflate(LayoutInflater.from(getContext()));
        binding.tag.setText(tag);
        addView(binding.getRoot());
    }
}
