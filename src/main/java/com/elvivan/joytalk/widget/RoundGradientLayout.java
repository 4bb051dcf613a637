package com.elvivan.joytalk.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.flyco.roundview.RoundLinearLayout;

/**
 * Rounded LinearLayout (shape, stroke and radius from the rv_ attributes) filled with a
 * left-to-right gradient, the app's main-action look. The gradient starts in the app's teal and
 * can be changed with getDelegate().setGradientColor.
 */
public class RoundGradientLayout extends RoundLinearLayout {

    public RoundGradientLayout(Context context) {
        this(context, null);
    }

    public RoundGradientLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundGradientLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getDelegate().setGradientColor(Color.parseColor("#6ED8CF"), Color.parseColor("#4CC6BD"));
    }
}
