// Stand-in for FlycoRoundView (com.flyco.roundview): draws a view's rounded, stroked background (GradientDrawable, pressed state via StateListDrawable).
package com.flyco.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.elvivan.joytalk.R;

public class RoundViewDelegate {
    private final View view;
    private int backgroundColor;
    private int backgroundPressColor;
    private boolean hasPressColor;
    private int[] gradientColors;
    private int cornerRadius;
    private int cornerRadiusTL, cornerRadiusTR, cornerRadiusBL, cornerRadiusBR;
    private int strokeWidth;
    private int strokeColor;
    private boolean isRadiusHalfHeight;

    /**
     * Unlike FlycoRoundView, this stub reads no ripple, stroke-press or text-press attributes, so
     * pressing changes only the fill colour.
     */
    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        backgroundColor = ta.getColor(R.styleable.RoundView_rv_backgroundColor, Color.TRANSPARENT);
        hasPressColor = ta.hasValue(R.styleable.RoundView_rv_backgroundPressColor);
        backgroundPressColor = ta.getColor(R.styleable.RoundView_rv_backgroundPressColor, backgroundColor);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius, 0);
        cornerRadiusTL = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_TL, 0);
        cornerRadiusTR = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_TR, 0);
        cornerRadiusBL = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_BL, 0);
        cornerRadiusBR = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_BR, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.RoundView_rv_strokeColor, Color.TRANSPARENT);
        isRadiusHalfHeight = ta.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false);
        ta.recycle();
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.gradientColors = null;
        setBgSelector();
    }

    /** Left-to-right gradient fill. */
    public void setGradientColor(int startColor, int endColor) {
        this.gradientColors = new int[]{startColor, endColor};
        setBgSelector();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    /** Radius in pixels. */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setBgSelector();
    }

    public boolean isRadiusHalfHeight() {
        return isRadiusHalfHeight;
    }

    int getCornerRadius() {
        return cornerRadius;
    }

    public void setBgSelector() {
        StateListDrawable bg = new StateListDrawable();
        if (hasPressColor) {
            bg.addState(new int[]{android.R.attr.state_pressed}, shape(backgroundPressColor, null));
        }
        bg.addState(new int[]{}, shape(backgroundColor, gradientColors));
        view.setBackground(bg);
    }

    private GradientDrawable shape(int color, int[] gradient) {
        GradientDrawable gd = new GradientDrawable();
        if (gradient != null) {
            gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            gd.setColors(gradient);
        } else {
            gd.setColor(color);
        }
        if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBR > 0 || cornerRadiusBL > 0) {
            gd.setCornerRadii(new float[]{cornerRadiusTL, cornerRadiusTL, cornerRadiusTR, cornerRadiusTR,
                    cornerRadiusBR, cornerRadiusBR, cornerRadiusBL, cornerRadiusBL});
        } else {
            gd.setCornerRadius(cornerRadius);
        }
        gd.setStroke(strokeWidth, strokeColor);
        return gd;
    }
}
