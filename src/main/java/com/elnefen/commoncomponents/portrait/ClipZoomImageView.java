/*
 * Keeps a single matrix, scaleMatrix, as the image's whole transform. fitImage sets it so the
 * image just covers the crop square and is centred; it runs on layout and on setImageBitmap.
 * laidOutDrawable makes later layout passes leave the user's zoom and position alone. Pinches
 * change the scale within initScale to four times initScale, and drags move the image by the
 * change in the average pointer position. After each change, keepSquareCovered shifts the image
 * back over the square. clip inverts the matrix to map the square into the drawable's units and
 * then into the bitmap's pixels.
 */
package com.elnefen.commoncomponents.portrait;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The image of the portrait cropper. It is scaled so that it always covers the crop square (the
 * view's width less the horizontal padding, centred vertically), can be pinched up to four times
 * that size and dragged, but never leaves part of the square empty.
 */
public class ClipZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {

    private static final float MAX_SCALE_FACTOR = 4.0f;

    private final Matrix scaleMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private final ScaleGestureDetector scaleGestureDetector;
    private int horizontalPadding;
    /**
     * The smallest scale at which the image still covers the square; the lower bound for pinching.
     */
    private float initScale = 1.0f;
    /**
     * The drawable the matrix was last fitted to.
     */
    private Drawable laidOutDrawable;
    private float lastX;
    private float lastY;
    /**
     * When the number of fingers changes, the anchor point resets so the average does not jump.
     */
    private int lastPointerCount;

    public ClipZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleGestureDetector = new ScaleGestureDetector(context, this);
    }

    void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fitImage(changed);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitImage(true);
    }

    /** Scales a new image to cover the square and centres it in the view. */
    private void fitImage(boolean force) {
        Drawable d = getDrawable();
        // Before the first layout, the width is 0; onLayout calls fitImage again once it is known.
        if (d == null || getWidth() == 0 || (!force && d == laidOutDrawable)) {
            return;
        }
        laidOutDrawable = d;
        int side = getClipSide();
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0 || side <= 0) {
            return;
        }
        // The larger ratio covers the square: side 600 and a 1200 by 800 image give max(0.5, 0.75)
        // = 0.75, so 900 by 600.
        initScale = Math.max(side * 1.0f / dw, side * 1.0f / dh);
        scaleMatrix.reset();
        // Centring the unscaled image first and then scaling about the view's centre keeps it
        // centred.
        scaleMatrix.postTranslate((getWidth() - dw) / 2f, (getHeight() - dh) / 2f);
        scaleMatrix.postScale(initScale, initScale, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(scaleMatrix);
    }

    private int getClipSide() {
        return getWidth() - 2 * horizontalPadding;
    }

    private RectF getClipRect() {
        int side = getClipSide();
        float top = (getHeight() - side) / 2f;
        return new RectF(horizontalPadding, top, horizontalPadding + side, top + side);
    }

    private RectF getImageRect() {
        Drawable d = getDrawable();
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        scaleMatrix.mapRect(rect);
        return rect;
    }

    private float getScale() {
        scaleMatrix.getValues(matrixValues);
        // Only uniform scales and translations are applied, so the X scale stands for both axes.
        return matrixValues[Matrix.MSCALE_X];
    }

    /** Moves the image back so that it covers the whole crop square. */
    private void keepSquareCovered() {
        RectF image = getImageRect();
        RectF clip = getClipRect();
        float dx = 0;
        float dy = 0;
        // Scale never falls below initScale, so the image is at least as wide as the square and
        // only one side can show a gap.
        if (image.left > clip.left) {
            dx = clip.left - image.left;
        } else if (image.right < clip.right) {
            dx = clip.right - image.right;
        }
        if (image.top > clip.top) {
            dy = clip.top - image.top;
        } else if (image.bottom < clip.bottom) {
            dy = clip.bottom - image.bottom;
        }
        scaleMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (getDrawable() == null) {
            return true;
        }
        float scale = getScale();
        float factor = detector.getScaleFactor();
        // With initScale 0.75, the cap is 3.0; scale 2.8 times factor 1.2 gives 3.36, clamped to
        // 3.0, and the factor becomes 3.0 / 2.8.
        float target = Math.max(initScale, Math.min(initScale * MAX_SCALE_FACTOR, scale * factor));
        factor = target / scale;
        scaleMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        keepSquareCovered();
        setImageMatrix(scaleMatrix);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first, so a pinch also drags by the movement of its
        // average point.
        scaleGestureDetector.onTouchEvent(event);
        if (getDrawable() == null) {
            return true;
        }
        float x = 0;
        float y = 0;
        int pointerCount = event.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= pointerCount;
        y /= pointerCount;
        if (pointerCount != lastPointerCount) {
            lastX = x;
            lastY = y;
            lastPointerCount = pointerCount;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                scaleMatrix.postTranslate(x - lastX, y - lastY);
                keepSquareCovered();
                setImageMatrix(scaleMatrix);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastPointerCount = 0;
                break;
        }
        return true;
    }

    /**
     * The part of the image under the crop square, cut from the image itself.
     */
    Bitmap clip() {
        Drawable d = getDrawable();
        if (!(d instanceof BitmapDrawable) || ((BitmapDrawable) d).getBitmap() == null || getClipSide() <= 0) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) d).getBitmap();
        // Refits only when the drawable differs from the one last fitted.
        fitImage(false);
        Matrix inverse = new Matrix();
        scaleMatrix.invert(inverse);
        RectF area = getClipRect();
        // The square is now in the drawable's units.
        inverse.mapRect(area);
        // The drawable may be density-scaled; map its units onto the bitmap's pixels.
        float sx = source.getWidth() * 1.0f / d.getIntrinsicWidth();
        float sy = source.getHeight() * 1.0f / d.getIntrinsicHeight();
        // With a 400 px bitmap shown at an intrinsic width of 800, sx is 0.5; the edges are then
        // clamped to the bitmap.
        int left = Math.max(0, Math.round(area.left * sx));
        int top = Math.max(0, Math.round(area.top * sy));
        int right = Math.min(source.getWidth(), Math.round(area.right * sx));
        int bottom = Math.min(source.getHeight(), Math.round(area.bottom * sy));
        // An area that rounds to nothing gives null instead of an empty bitmap.
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(source, left, top, right - left, bottom - top);
    }
}
