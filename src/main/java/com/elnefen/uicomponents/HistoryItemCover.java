/*
 * Measures an image view with its height derived from its width by a 1.5 factor, ignoring the
 * height spec. The width is the spec size under EXACTLY, 1080 px under AT_MOST and 500 px
 * otherwise. Both values are logged on each pass.
 */
package com.elnefen.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class HistoryItemCover extends ImageView {

    /**
     * Width from the most recent measure pass, overwritten on every onMeasure call.
     */
    private int measuredWidth;

    public HistoryItemCover(Context context) {
        super(context);
    }

    public HistoryItemCover(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The result of super.onMeasure is replaced via setMeasuredDimension, which must be called
     * before this method returns.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measuredWidth = resolveWidth(widthMeasureSpec);

        int measureHeight = resolveHeight(measuredWidth);

        Log.i("==TAG==", "-- measureHeight -- ："+measureHeight);
        setMeasuredDimension(measuredWidth, measureHeight);
    }

    private int resolveHeight(int measuredWidth) {

        // The cast truncates: a width of 333 px gives 499.5, stored as 499.
        return (int) (measuredWidth * 1.5f) ;
    }

    private int resolveWidth(int widthMeasureSpec) {

        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);

        Log.i("==TAG==", "-- measureWidth -- ："+specSize);



        int result = 0;

        switch (specMode) {
            case MeasureSpec.EXACTLY:

                result = specSize;

                break;
            case MeasureSpec.AT_MOST:

                result = 1080;
                break;
            // UNSPECIFIED falls through to here.
            default:

                result = 500;

                break;
        }

        return result;
    }
}
