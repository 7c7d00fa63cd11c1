/*
 * Sizes an image view so its height is always 1.6 times its width, whatever the height spec says.
 * The width comes from the parent's width spec only when that spec is EXACTLY; in every other mode
 * a fixed 663 px is used.
 */
package com.elnefen.uicomponents;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CallItemCover extends ImageView {
    public CallItemCover(Context context) {
        super(context);
    }

    public CallItemCover(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CallItemCover(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Super runs first so ImageView measures itself, and its result is then overwritten. With an
     * exact width of 400 px, the height becomes (int)(400 * 1.6f) = 640.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = resolveWidth(widthMeasureSpec);
        int measureHeight = (int) (measuredWidth * 1.6f);
        setMeasuredDimension(measuredWidth, measureHeight);
    }

    private int resolveWidth(int widthMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        int result = 0;
        switch (specMode) {
            // specSize is not consulted here, so 663 px is used even when the parent offers less.
            case MeasureSpec.AT_MOST:
                result = 663;
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                result = 663;
                break;
        }
        return result;
    }
}
