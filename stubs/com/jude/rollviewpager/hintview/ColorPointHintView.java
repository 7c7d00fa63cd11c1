// Stand-in for com.jude:rollviewpager (not served on Maven Central): a row of round points under a
// RollPagerView, one per real item; the current item's point takes the focus colour.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class ColorPointHintView extends LinearLayout {
    private final int focusColor;
    private final int normalColor;
    private int current = -1;

    /** Both colours are colour values (ARGB), not resource ids. */
    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void initView(int count) {
        removeAllViews();
        current = -1;
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View point = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            point.setBackground(pointDrawable(normalColor));
            addView(point, lp);
        }
        setVisibility(count > 1 ? VISIBLE : GONE);
    }

    public void setCurrent(int position) {
        if (position == current || position < 0 || position >= getChildCount()) {
            return;
        }
        if (current >= 0 && current < getChildCount()) {
            getChildAt(current).setBackground(pointDrawable(normalColor));
        }
        getChildAt(position).setBackground(pointDrawable(focusColor));
        current = position;
    }

    private static GradientDrawable pointDrawable(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        return d;
    }
}
