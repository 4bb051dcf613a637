package com.elvivan.joytalk.view.slidebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The large letter shown while the finger is on QuickSideBarView.
 */
public class QuickSideBarTipsView extends AppCompatTextView {

    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(28);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.parseColor("#99000000"));
    }

    /**
     * Shows the letter; position and y (where it sits in the bar) are not needed for a centred tip.
     */
    public void setText(String letter, int position, float y) {
        setText(letter);
    }
}
