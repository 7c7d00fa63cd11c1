package com.elnefen.uicomponents.remind;

import android.view.animation.Animation;

/**
 * The reminder view's animation callbacks: start, repeat and end of each step.
 */
public interface AnimationListener extends Animation.AnimationListener {
}
