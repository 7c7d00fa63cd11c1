/*
 * Measures a relative layout whose width depends on the device screen width rather than the
 * parent's width spec. Its height is taken directly from the height spec's size.
 */
package com.elnefen.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.elnefen.util.ScreenUtils;

public class RingHomeMyListHead extends RelativeLayout {
    public RingHomeMyListHead(Context context) {
        super(context);
    }

    public RingHomeMyListHead(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RingHomeMyListHead(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Super measures the children against the original specs before the width is replaced. On a
     * 1080 px screen where dpToPx returns 756, the width is 324 px. A screen narrower than the
     * margin gives a negative width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // screen width minus a fixed 252 dp margin
        int w = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(getContext(), 84 * 3);
        // The height mode is ignored, so AT_MOST and UNSPECIFIED specs also use the raw size.
        int h = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w,h);
    }
}
