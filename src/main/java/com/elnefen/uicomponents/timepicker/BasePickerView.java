package com.elnefen.uicomponents.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.elnefen.wheelview.adapter.SimpleWheelAdapter;
import com.elnefen.wheelview.widget.WheelView;

/**
 * A picker shown as a dialog at the bottom of the screen: a top bar above a row of wheels.
 */
abstract class BasePickerView {

    static final int VISIBLE_ROWS = 5;

    final Context context;
    final Dialog dialog;
    final LinearLayout contentView;
    final LinearLayout wheelsLayout;
    final WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();

    BasePickerView(Context context, int dividerColor, int centerTextColor, int textSize, boolean outsideCancelable) {
        this.context = context;
        style.lineColor = dividerColor;
        style.selectedTextColor = centerTextColor;
        style.textSize = textSize;
        style.backgroundColor = Color.WHITE;
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(outsideCancelable);
    }

    /** Puts the top bar above the wheels and makes both the dialog's content. */
    void setUpContent(View topBar) {
        contentView.addView(topBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView.addView(wheelsLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Adds a wheel of equal width to the row. */
    WheelView addWheel() {
        WheelView wheel = new WheelView(context);
        wheel.setWheelAdapter(new SimpleWheelAdapter<String>(context));
        wheel.setStyle(style);
        wheel.setWheelSize(VISIBLE_ROWS);
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
