package com.torratix.base.view.animate;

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
import com.torratix.base.R;
import com.elvivan.joytalk.databinding.ItemHomeTagBinding;
import com.elvivan.joytalk.databinding.ItemMessageFriendTagBinding;

/**
 * Lays the children out in one row, left to right. A child that doesn't fit is skipped and never
 * laid out. Later, narrower children can still be placed after it.
 */
public class HomeTagsLayout extends ViewGroup {
    private static final String TAG = "CustomLayout";

    int paddingH = getResources().getDimensionPixelSize(R.dimen.dp_10);
    int paddingV = getResources().getDimensionPixelSize(R.dimen.dp_4);

    int paddintRight ;

    public HomeTagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only in the layout editor: fills an empty layout with sample tags so it can be
        // previewed.
        if (isInEditMode()  && getChildCount() == 0) {
            init();
        }
        // Set after the field initializers run, so callers can replace it with setPaddintRight.
        paddintRight = getResources().getDimensionPixelSize(R.dimen.dp_4);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Example: width 300, three 100 px children, gap 8. Totals go 108, then 216, and the third
        // child is dropped because 316 is not less than 300. Measured width is 216 - 8 + 1 = 209.
        if(getChildCount()!=0){
            int count = getChildCount();
            int curWidth = 0;
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                int childWidth = child.getMeasuredWidth();
                // Strict less-than: a child must end before the available width.
                if( curWidth+childWidth<width){
                    curWidth += childWidth+paddintRight;
                }
            }
            // The +1 lets onLayout's strict check accept the last counted child. With width 209,
            // the second child ends at 208 < 209.
            int measuredWidth = curWidth == 0 ? 0 : curWidth-paddintRight+1;
            Log.e("onMeasure=",width+"_"+measuredWidth);
            // Row height is taken from the first child only.
            height = getChildAt(0).getMeasuredHeight();
            setMeasuredDimension(measuredWidth, height);
        }else{
            setMeasuredDimension(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if(getChildCount()!=0){
            int count = getChildCount();
            int curR = 0;
            // The fit test uses the width from onMeasure, so the same children are placed unless
            // the parent assigns a different width.
            int totalW = getWidth();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                int childW = child.getMeasuredWidth();
                int childH = child.getMeasuredHeight();
                if(curR+childW<totalW){
                    // All tags are top-aligned at y = 0 and keep their own measured height.
                    child.layout(curR, 0, curR + childW, childH);
                    curR = curR+childW+paddintRight;
                }
            }
        }
    }

    private void init(){
        // These locals hide the fields of the same name.
        int paddingH = getResources().getDimensionPixelSize(R.dimen.dp_10);
        int paddingV = getResources().getDimensionPixelSize(R.dimen.dp_4);
        String[] tags = {"热爱爬山","足球","喜欢游泳"};
        for (int i = 0; i < 3; i++) {
            RoundTextView v = new RoundTextView(getContext());
            v.setText(tags[i]);
            v.setTextColor(Color.parseColor("#8C8C8C"));
            v.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            v.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(params);
            v.setPadding(paddingH, paddingV,paddingH,paddingV);
            RoundViewDelegate delegate = v.getDelegate();
            delegate.setBackgroundColor(Color.parseColor("#F4F4F4"));
            delegate.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.dp_4));
            addView(v);
        }
    }

    public void addTagView(String tag){
        ItemHomeTagBinding binding = ItemHomeTagBinding.inflate(LayoutInflater.from(getContext()));
        binding.tag.setText(tag);
        addView(binding.getRoot());
    }
    /**
     * Read by the next measure and layout pass; this setter doesn't request one.
     */
    public void setPaddintRight(int paddintRight) {
        this.paddintRight = paddintRight;
    }

    public void addTagViewToMessage(String tag) {
        ItemMessageFriendTagBinding binding = ItemMessageFriendTagBinding.inflate(LayoutInflater.from(getContext()));
        binding.tag.setText(tag);
        addView(binding.getRoot());
    }
}
