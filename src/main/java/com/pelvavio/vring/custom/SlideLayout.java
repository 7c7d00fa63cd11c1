package com.pelvavio.vring.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Lock-screen slider: its content follows the finger upwards. Released after moving up by a third
 * of its height it reports onFinish; a shorter slide springs back and reports onActionUp(0).
 */
public class SlideLayout extends FrameLayout {

    public interface OnSlideListener {
        /** Upward distance in pixels while the finger is down (0 or more). */
        void onOffset(int offset);

        /** Released short of the end; offset is where the content returns to. */
        void onActionUp(int offset);

        void onFinish();
    }

    private OnSlideListener listener;
    private float downY;

    public SlideLayout(Context context) {
        super(context);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnSlideListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int offset = Math.max(0, (int) (downY - event.getRawY()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollTo(0, offset);
                if (listener != null) {
                    listener.onOffset(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int threshold = getHeight() / 3;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && threshold > 0 && offset >= threshold) {
                    if (listener != null) {
                        listener.onFinish();
                    }
                } else {
                    scrollTo(0, 0);
                    if (listener != null) {
                        listener.onActionUp(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
