/*
 * Drops the target into view from 750 pixels above while fading it in, with an overshoot at the
 * end.
 */
package com.elvivan.joytalk.view.animate;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class FallOver extends BaseAnimatorSet {
    public FallOver() {
    }
    @Override
    public void setAnimation(View target) {
        animatorSet.setDuration(750);
        // Alpha is set to 0 first so the view stays hidden during the 250 ms start delay.
        target.setAlpha(0);
        animatorSet.setStartDelay(250);
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0, 1).setDuration(duration),
                ObjectAnimator.ofFloat(target, "translationY", -750, 0)
        );
    }
}
