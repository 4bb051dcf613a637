/*
 * Defines a swing animation that rocks the view with shrinking rotation while keeping it opaque.
 */
package com.torratix.base.view.animate;

import android.animation.ObjectAnimator;
import android.view.View;
import com.elvivan.joytalk.view.animate.BaseAnimatorSet;

public class Swing extends BaseAnimatorSet {

    public Swing() {
        // 800 is set on the inherited duration field.
        this.duration = 800;
    }

    @Override
    public void setAnimation(View target) {
        // Eight rotation values give seven evenly spaced steps: ±10, ±6, then ±3 degrees, back to
        // 0.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "alpha",
                        new float[]{1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F}),
                ObjectAnimator.ofFloat(target, "rotation",
                        new float[]{0.0F, 10.0F, -10.0F, 6.0F, -6.0F, 3.0F, -3.0F, 0.0F})
        );
    }
}
