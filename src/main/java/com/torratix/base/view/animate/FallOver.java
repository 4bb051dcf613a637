/*
 * Defines an entrance animation that drops a view from 750 px above and fades it in, with an
 * overshoot on landing.
 */
package com.torratix.base.view.animate;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import com.elvivan.joytalk.view.animate.BaseAnimatorSet;

/**
 * fall down
 */

public class FallOver extends BaseAnimatorSet {
    public FallOver() {
    }

    @Override
    public void setAnimation(View target) {
        // The set-wide 750 ms is applied to every child when the set starts.
        animatorSet.setDuration(750);
        //target初始位置，以便属性动画加入到初始位置的变化上
        target.setAlpha(0);

        animatorSet.setStartDelay(250);
        // Overshoot carries the view past its resting place, then back to translationY 0.
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0, 1).setDuration(duration),
                ObjectAnimator.ofFloat(target, "translationY", -750, 0)
        );
    }
}
