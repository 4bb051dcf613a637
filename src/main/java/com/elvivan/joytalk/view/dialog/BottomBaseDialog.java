package com.elvivan.joytalk.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;

/**
 * A BaseDialog that sits on the bottom edge, full width unless the subclass sets another
 * widthScale, and slides in from below.
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {

    public BottomBaseDialog(Context context) {
        super(context);
        widthScale(1f);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
    }

    @Override
    protected int getWindowGravity() {
        return Gravity.BOTTOM;
    }
}
