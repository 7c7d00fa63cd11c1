// Stand-in for FlycoAnimation (com.flyco.animation; not served on Maven Central): common base of the
// enter/exit animations that BottomBaseDialog plays on its content view. Each subclass builds its
// property animators for the view; playOn() resets the view and runs them.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {
    protected long duration = 500;

    /** The animators for view; they run together. */
    protected abstract Animator[] build(View view);

    public Animator playOn(View view, Animator.AnimatorListener listener) {
        reset(view);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(build(view));
        set.setDuration(duration);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
        return set;
    }

    /** Puts the view back at rest: opaque, not moved, rotated or scaled. */
    public static void reset(View view) {
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotationX(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }

    protected static float screenHeight(View view) {
        return view.getResources().getDisplayMetrics().heightPixels;
    }
}
