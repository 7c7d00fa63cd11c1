/*
 * Wraps an inflated layout in a frame and exposes its text label, which switches between two text
 * colors and backgrounds as the selection changes. Every constructor chains to the three-argument
 * one, so the layout is inflated and the label is found before any setter can run. Both
 * setTimeText and setSelected depend on that label being present.
 */
package com.elnefen.uicomponents;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvavio.vring.components.R;

public class MySelectTimeFastButton extends FrameLayout {


    /**
     * Last non-empty text passed to setTimeText; it stays null until then.
     */
    private String timeText;
    private TextView timeTextView;

    /**
     * Separate from View's own selected state: setSelected and isSelected use only this field.
     */
    private boolean selected = false ;

    public MySelectTimeFastButton(@NonNull Context context) {
        this(context,null);
    }

    public MySelectTimeFastButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MySelectTimeFastButton(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // a child of this frame.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_fast_select_time, this, false);
        this.addView(view);
        timeTextView = view.findViewById(R.id.time_text);
    }


    public void setTimeText(String timeText){
        // Null or empty text is ignored, so the label keeps its previous text.
        if(!TextUtils.isEmpty(timeText)){
            this.timeText = timeText;
            timeTextView.setText(timeText);
        }
    }


    /**
     * Super is not called, so View's own selected flag and drawable state stay unchanged. Only the
     * label's color and background switch.
     */
    @Override
    public void setSelected(boolean selected) {
       this.selected = selected;

       if(selected){
           timeTextView.setTextColor(Color.parseColor("#FC1434"));
           timeTextView.setBackgroundResource(R.drawable.bg_fast_select_time_selected);
       }else{
           timeTextView.setTextColor(Color.parseColor("#FFFFFF"));
           timeTextView.setBackgroundResource(R.drawable.bg_fast_select_time_normal);

       }

    }

    /**
     * Reports the field above, not View's state.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }
}
