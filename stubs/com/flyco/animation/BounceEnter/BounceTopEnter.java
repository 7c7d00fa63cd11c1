// Stand-in for FlycoAnimation (not served on Maven Central): the view drops in from above the
// screen and bounces to rest while fading in.
package com.flyco.animation.BounceEnter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {
    public BounceTopEnter() {
        duration = 1000;
    }

    @Override
    protected Animator[] build(View view) {
        float from = -screenHeight(view);
        return new Animator[]{
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, 30f, -10f, 0f),
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f, 1f, 1f)};
    }
}
