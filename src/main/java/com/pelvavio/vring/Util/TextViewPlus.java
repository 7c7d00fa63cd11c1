package com.pelvavio.vring.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Tab label of the main screen; its selected state drives the tab's look.
 */
public class TextViewPlus extends TextView {
    public TextViewPlus(Context context) {
        super(context);
    }

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
