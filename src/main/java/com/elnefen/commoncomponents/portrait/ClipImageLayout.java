package com.elnefen.commoncomponents.portrait;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

/**
 * Portrait cropper: a movable, zoomable image under a square frame. clip() returns the part of
 * the image inside the frame.
 */
public class ClipImageLayout extends RelativeLayout {

    /** Space in dp between the frame and the left and right edges. */
    private static final int HORIZONTAL_PADDING_DP = 20;

    private final ClipZoomImageView zoomImageView;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                HORIZONTAL_PADDING_DP, getResources().getDisplayMetrics());
        zoomImageView = new ClipZoomImageView(context);
        zoomImageView.setHorizontalPadding(horizontalPadding);
        ClipImageBorderView borderView = new ClipImageBorderView(context);
        borderView.setHorizontalPadding(horizontalPadding);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(zoomImageView, lp);
        addView(borderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ClipZoomImageView getZoomImageView() {
        return zoomImageView;
    }

    /**
     * The image inside the square frame, at the image's own resolution; null without an image.
     */
    public Bitmap clip() {
        return zoomImageView.clip();
    }
}
