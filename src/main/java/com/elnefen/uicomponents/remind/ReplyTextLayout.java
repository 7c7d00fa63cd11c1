package com.elnefen.uicomponents.remind;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lays a message out the way a chat bubble of the reminder view shows it (16sp text, 10dp
 * padding, screen width less 150dp for the portraits and margins), so its height can be read
 * before the bubble grows.
 */
public class ReplyTextLayout extends LinearLayout {

    private final TextView textView;

    public ReplyTextLayout(Context context, String text) {
        super(context);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = dpToPx(10);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Height in pixels of the text laid out at the bubble width.
     */
    public int getLayoutHeight() {
        int width = getResources().getDisplayMetrics().widthPixels - dpToPx(150);
        measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 1), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return getMeasuredHeight();
    }

    private int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
