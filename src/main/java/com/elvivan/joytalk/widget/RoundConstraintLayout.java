/*
 * Gives a ConstraintLayout a background built from its rv_ attributes: RoundViewDelegate reads
 * them from attrs once in the constructor and setBgSelector applies them; the shorter constructors
 * pass null attributes and style 0 through.
 */
package com.elvivan.joytalk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.flyco.roundview.RoundViewDelegate;

/**
 * ConstraintLayout with the rounded, stroked background of the rv_ attributes.
 */
public class RoundConstraintLayout extends ConstraintLayout {

    public RoundConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new RoundViewDelegate(this, context, attrs).setBgSelector();
    }
}
