/*
 * Paints a dimmed surround and a white outline for the crop square. The square's side is the view
 * width less twice horizontalPadding, matching the geometry ClipZoomImageView uses.
 */
package com.elnefen.commoncomponents.portrait;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws the crop frame: a square as wide as the view less the horizontal padding, centred
 * vertically, with the area around it dimmed.
 */
class ClipImageBorderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int horizontalPadding;
    private final int borderWidth;

    ClipImageBorderView(Context context) {
        super(context);
        borderWidth = Math.max(1, (int) getResources().getDisplayMetrics().density);
    }

    void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int side = width - 2 * horizontalPadding;
        // Negative when the view is shorter than the square is wide.
        int top = (height - side) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#aa000000"));
        // Left and right strips run the full height; the top and bottom strips fill only the space
        // between them, so no area is dimmed twice.
        canvas.drawRect(0, 0, horizontalPadding, height, paint);
        canvas.drawRect(width - horizontalPadding, 0, width, height, paint);
        canvas.drawRect(horizontalPadding, 0, width - horizontalPadding, top, paint);
        canvas.drawRect(horizontalPadding, top + side, width - horizontalPadding, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(Color.WHITE);
        // The outline is centred on the square's edges, so half of its width falls on the image.
        canvas.drawRect(horizontalPadding, top, width - horizontalPadding, top + side, paint);
    }
}
