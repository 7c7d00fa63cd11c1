package com.elnefen.commoncomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Slide panel of the incoming-call window. Its content follows the finger vertically. Released
 * after moving up by a third of the panel's height it reports onFinish, after moving down by as
 * much onHangup; a shorter slide springs back and reports onActionUp(0).
 */
public class SlideLayout extends RelativeLayout {

    public interface OnSlideListener {
        /** Upward distance in pixels while the finger is down (0 or more). */
        void onOffset(int value);

        /** The slide was released short of either end; value is the offset the panel returns to. */
        void onActionUp(int value);

        void onHangup();

        void onFinish();
    }

    private OnSlideListener listener;
    private float downY;
    private int offset;

    public SlideLayout(Context context) {
        super(context);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(OnSlideListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                offset = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = (int) (downY - event.getRawY());
                scrollTo(0, offset);
                if (listener != null && offset >= 0) {
                    listener.onOffset(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = (int) (downY - event.getRawY());
                int threshold = getHeight() / 3;
                boolean released = event.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && threshold > 0 && offset >= threshold) {
                    if (listener != null) {
                        listener.onFinish();
                    }
                } else if (released && threshold > 0 && offset <= -threshold) {
                    if (listener != null) {
                        listener.onHangup();
                    }
                } else {
                    scrollTo(0, 0);
                    if (listener != null) {
                        listener.onActionUp(0);
                    }
                }
                offset = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
