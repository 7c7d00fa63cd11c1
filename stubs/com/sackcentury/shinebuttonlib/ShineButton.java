// Stand-in for com.sackcentury:shinebuttonlib (not served on Maven Central): a like button. A tap
// toggles its checked state, tints it (red when checked, grey when not), reports the change to the
// OnCheckedChangeListener and, when it becomes checked, bounces and sends a ring of fading "shine"
// dots out over the Activity given to init(). setChecked() changes the state without telling the
// listener; setCancel() stops a running shine. Without a src drawable it draws a heart itself.
package com.sackcentury.shinebuttonlib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ShineButton extends ImageView {
    /**
     * Colours and the dot count are fixed in this stub, whereas the library takes them from
     * attributes such as btn_color, btn_fill_color and shine_count, or from setters like
     * setBtnFillColor and setShineCount.
     */
    private static final int CHECKED_COLOR = 0xFFFF4081;
    private static final int NORMAL_COLOR = 0xFF9E9E9E;
    private static final int SHINE_DOTS = 8;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View view, boolean checked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private boolean checked;
    private OnCheckedChangeListener listener;
    private Activity activity;
    private ObjectAnimator bounce;
    private ValueAnimator shine;
    private View shineView;

    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        applyTint();
    }

    /** The shine is drawn over this Activity's window content. */
    public void init(Activity activity) {
        this.activity = activity;
    }

    public void setOnCheckStateChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        applyTint();
    }

    /** Stops the bounce and the shine if they are running. */
    public void setCancel() {
        if (bounce != null) {
            bounce.cancel();
        }
        if (shine != null) {
            shine.cancel();
        }
        removeShineView();
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public boolean performClick() {
        checked = !checked;
        applyTint();
        if (checked) {
            playBounce();
            playShine();
        }
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
        return super.performClick();
    }

    private void applyTint() {
        if (getDrawable() != null) {
            setColorFilter(checked ? CHECKED_COLOR : NORMAL_COLOR, PorterDuff.Mode.SRC_IN);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When there is no src drawable, this stub paints its own heart path; the library instead
        // masks the button with the shape given in its siShape attribute.
        if (getDrawable() != null) {
            return;
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float x = getPaddingLeft();
        float y = getPaddingTop();
        heart.reset();
        heart.moveTo(x + w / 2, y + h * 0.9f);
        heart.cubicTo(x - w * 0.1f, y + h * 0.45f, x + w * 0.2f, y - h * 0.05f, x + w / 2, y + h * 0.28f);
        heart.cubicTo(x + w * 0.8f, y - h * 0.05f, x + w * 1.1f, y + h * 0.45f, x + w / 2, y + h * 0.9f);
        heart.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? CHECKED_COLOR : NORMAL_COLOR);
        canvas.drawPath(heart, paint);
    }

    private void playBounce() {
        if (bounce != null) {
            bounce.cancel();
        }
        bounce = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.3f, 0.9f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.3f, 0.9f, 1f));
        bounce.setDuration(400);
        bounce.start();
    }

    private void playShine() {
        if (activity == null || getWidth() == 0) {
            return;
        }
        if (shine != null) {
            shine.cancel();
        }
        View decor = activity.getWindow().getDecorView();
        if (!(decor instanceof ViewGroup)) {
            return;
        }
        final ViewGroup root = (ViewGroup) decor;
        final int size = Math.max(getWidth(), getHeight()) * 3;
        int[] at = new int[2];
        getLocationInWindow(at);
        final ShineDots dots = new ShineDots(getContext(), Math.max(getWidth(), getHeight()) / 2f);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        lp.leftMargin = at[0] + getWidth() / 2 - size / 2;
        lp.topMargin = at[1] + getHeight() / 2 - size / 2;
        removeShineView();
        root.addView(dots, lp);
        shineView = dots;
        shine = ValueAnimator.ofFloat(0f, 1f);
        shine.setDuration(600);
        shine.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                dots.progress = (Float) animation.getAnimatedValue();
                dots.invalidate();
            }
        });
        shine.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeShineView();
            }
        });
        shine.start();
    }

    private void removeShineView() {
        if (shineView != null && shineView.getParent() instanceof ViewGroup) {
            ((ViewGroup) shineView.getParent()).removeView(shineView);
        }
        shineView = null;
    }

    /** Dots that move out from the centre and fade as progress goes from 0 to 1. */
    private static final class ShineDots extends View {
        private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float innerRadius;
        float progress;

        ShineDots(Context context, float innerRadius) {
            super(context);
            this.innerRadius = innerRadius;
            dotPaint.setColor(CHECKED_COLOR);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float maxTravel = Math.min(cx, cy) - innerRadius;
            float distance = innerRadius + maxTravel * progress;
            float dotRadius = Math.max(1f, innerRadius / 5f * (1f - progress));
            dotPaint.setAlpha((int) (255 * (1f - progress)));
            for (int i = 0; i < SHINE_DOTS; i++) {
                double angle = 2 * Math.PI * i / SHINE_DOTS;
                canvas.drawCircle(cx + (float) (Math.cos(angle) * distance),
                        cy + (float) (Math.sin(angle) * distance), dotRadius, dotPaint);
            }
        }
    }
}
