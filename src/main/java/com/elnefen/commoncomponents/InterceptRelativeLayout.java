package com.elnefen.commoncomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that, once it has a listener, takes every touch from its children and hands
 * it to that listener, so a whole row reacts as one (its check box included).
 */
public class InterceptRelativeLayout extends RelativeLayout {

    public interface InterceptListener {
        void interceptTouch(MotionEvent event);
    }

    private InterceptListener interceptListener;

    public InterceptRelativeLayout(Context context) {
        super(context);
    }

    public InterceptRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInterceptListener(InterceptListener listener) {
        this.interceptListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptListener != null || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (interceptListener != null) {
            interceptListener.interceptTouch(event);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
