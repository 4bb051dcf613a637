package com.elvivan.joytalk.view.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Choice chip of the filter grids: a rounded label, teal with white text when selected and light
 * grey with dark text otherwise.
 */
public class HomeFilterTextView extends AppCompatTextView {

    private final GradientDrawable mBackground = new GradientDrawable();

    public HomeFilterTextView(Context context) {
        this(context, null);
    }

    public HomeFilterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackground.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(mBackground);
        setGravity(Gravity.CENTER);
        updateLook();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateLook();
    }

    private void updateLook() {
        // Called from the super constructor's setSelected too, before the field exists.
        if (mBackground == null) {
            return;
        }
        boolean selected = isSelected();
        mBackground.setColor(selected ? Color.parseColor("#4CC6BD") : Color.parseColor("#F4F4F4"));
        setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
    }
}
