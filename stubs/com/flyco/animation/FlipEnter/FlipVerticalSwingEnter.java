// Stand-in for FlycoAnimation (not served on Maven Central): the view swings in about its
// horizontal axis (rotationX 90 degrees down to rest with a few damped swings) while fading in.
package com.flyco.animation.FlipEnter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class FlipVerticalSwingEnter extends BaseAnimatorSet {
    public FlipVerticalSwingEnter() {
        duration = 1000;
    }

    @Override
    protected Animator[] build(View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, View.ROTATION_X, 90f, -15f, 15f, -5f, 5f, 0f),
                ObjectAnimator.ofFloat(view, View.ALPHA, 0.25f, 0.5f, 0.75f, 1f, 1f, 1f)};
    }
}
