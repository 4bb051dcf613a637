/*
 * Lifts the target 500 pixels up while fading it out, pulling back slightly first because of the
 * anticipate interpolator.
 */
package com.elvivan.joytalk.view.animate;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

public class HangOver extends BaseAnimatorSet {
    public HangOver() {
    }

    @Override
    public void setAnimation(View target) {
        animatorSet.setInterpolator(new AnticipateOvershootInterpolator());
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1, 0).setDuration(duration),
                ObjectAnimator.ofFloat(target, "translationY", 0, -500)
        );
    }
}
