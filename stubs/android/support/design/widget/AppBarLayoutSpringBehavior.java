// Stand-in for AppBarLayoutSpringBehavior (a helper the app kept in the design-library package; it
// is not part of com.android.support:design and is not served anywhere): an AppBarLayout.Behavior
// that lets a fully expanded app bar be pulled further down. The pull, taken from the scrolling
// child's downward over-scroll at half rate and capped at half the bar's height, zooms the bar from
// its top edge; when the scroll stops the bar springs back. Every change of the pull (in pixels)
// goes to the SpringOffsetCallback.
package android.support.design.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class AppBarLayoutSpringBehavior extends AppBarLayout.Behavior {

    public interface SpringOffsetCallback {
        void springCallback(int offset);
    }

    private SpringOffsetCallback springOffsetCallback;
    private int springOffset;
    private ValueAnimator springBack;

    public AppBarLayoutSpringBehavior() {
    }

    public AppBarLayoutSpringBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpringOffsetCallback(SpringOffsetCallback callback) {
        springOffsetCallback = callback;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild,
                                       View target, int nestedScrollAxes, int type) {
        if (springBack != null) {
            springBack.cancel();
        }
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                                  int dx, int dy, int[] consumed, int type) {
        if (springOffset > 0 && dy > 0) {
            // Scrolling up while pulled: give back the pull before the bar starts to collapse.
            int used = Math.min(dy, springOffset * 2);
            setSpringOffset(child, springOffset - used / 2);
            consumed[1] = used;
            return;
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (dyUnconsumed < 0 && type == android.support.v4.view.ViewCompat.TYPE_TOUCH
                && getTopAndBottomOffset() == 0) {
            int max = Math.max(1, child.getHeight() / 2);
            setSpringOffset(child, Math.min(max, springOffset - dyUnconsumed / 2));
            return;
        }
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        springBack(abl);
    }

    private void springBack(final AppBarLayout child) {
        if (springOffset == 0) {
            return;
        }
        if (springBack != null) {
            springBack.cancel();
        }
        springBack = ValueAnimator.ofInt(springOffset, 0);
        springBack.setDuration(300);
        springBack.setInterpolator(new DecelerateInterpolator());
        springBack.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setSpringOffset(child, (Integer) animation.getAnimatedValue());
            }
        });
        springBack.start();
    }

    private void setSpringOffset(AppBarLayout child, int offset) {
        if (offset == springOffset) {
            return;
        }
        springOffset = offset;
        int height = child.getHeight();
        float scale = height > 0 ? 1f + (float) offset / height : 1f;
        child.setPivotX(child.getWidth() / 2f);
        child.setPivotY(0f);
        child.setScaleX(scale);
        child.setScaleY(scale);
        if (springOffsetCallback != null) {
            springOffsetCallback.springCallback(offset);
        }
    }
}
