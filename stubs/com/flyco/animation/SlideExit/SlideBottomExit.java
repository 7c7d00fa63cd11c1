// Stand-in for FlycoAnimation (not served on Maven Central): the view slides down off the screen
// while fading out.
package com.flyco.animation.SlideExit;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomExit extends BaseAnimatorSet {
    @Override
    protected Animator[] build(View view) {
        float to = view.getHeight() > 0 ? view.getHeight() : screenHeight(view);
        return new Animator[]{
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, to),
                ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)};
    }
}
