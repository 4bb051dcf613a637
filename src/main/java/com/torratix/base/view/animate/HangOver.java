/*
 * Defines an exit animation that fades the view out while moving it 500 px up.
 */
package com.torratix.base.view.animate;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import com.elvivan.joytalk.view.animate.BaseAnimatorSet;

/**
 * fades out while moving up
 */

public class HangOver extends BaseAnimatorSet {
    public HangOver() {
    }

    @Override
    public void setAnimation(View target) {
        // Anticipate-overshoot first nudges the view the opposite way, then carries it up past the
        // end and back.
        animatorSet.setInterpolator(new AnticipateOvershootInterpolator());
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1, 0).setDuration(duration),
                ObjectAnimator.ofFloat(target, "translationY", 0, -500));
    }
}
