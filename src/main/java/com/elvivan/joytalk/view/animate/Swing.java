/*
 * Rocks the target around its pivot in ever smaller angles, from 10 degrees down to 0, over 800
 * ms.
 */
package com.elvivan.joytalk.view.animate;

import android.animation.ObjectAnimator;
import android.view.View;

public class Swing extends BaseAnimatorSet {
    public Swing() {
        this.duration = 800;
    }
    @Override
    public void setAnimation(View target) {
        // The alpha animator holds alpha at 1 for the whole run.
        animatorSet.playTogether(
				ObjectAnimator.ofFloat(target,"alpha",1,1,1,1,1,1,1,1),
                ObjectAnimator.ofFloat(target, "rotation", 0, 10, -10, 6, -6,3,-3,0));
    }
}
