package com.elvivan.joytalk.view.animate;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * Base of the view animations in this package: a subclass fills animatorSet for the target in
 * setAnimation.
 */
public abstract class BaseAnimatorSet {
    /** Duration in ms; subclasses may change it in their constructor. */
    protected long duration = 500;
    protected AnimatorSet animatorSet = new AnimatorSet();

    public abstract void setAnimation(View target);
}
