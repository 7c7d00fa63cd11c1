/*
 * Builds one bottom menu button from styled XML attributes: an icon and a title whose image and
 * text color switch between a normal pair and a selected pair. The constructor reads every
 * attribute first and then inflates the child layout. Because of that order, the selected state
 * read from XML is applied only once the icon and text views exist. Later calls to setSelected
 * repaint just those two views.
 */
package com.pelvavio.vring.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavio.vring.R;

public class BottomMainMenuView extends LinearLayout {


    private LinearLayout root_view=null;

    /**
     * 按钮的图标
     */
    private Drawable normal_icon=null;
    private Drawable selected_icon=null;
    /**
     * 按钮的文字描述
     */
    private String title = "";

    private boolean is_selected = false;

    private int normal_text_color;
    private int select_text_color;

    private ImageView bottom_icon;
    private TextView bottom_text;

    public BottomMainMenuView(Context context) {
        this(context, null);
    }

    public BottomMainMenuView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomMainMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by position in the MainBottomBtn styleable: 0 title, 1 normal icon,
        // 2 selected icon, 3 normal color, 4 selected color, 5 selected flag. A missing color
        // falls back to 0 and a missing flag to false.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainBottomBtn);
        normal_icon = typedArray.getDrawable(1);
        selected_icon = typedArray.getDrawable(2);
        title = typedArray.getString(0);
        normal_text_color = typedArray.getColor(3,  0);
        select_text_color = typedArray.getColor(4,  0);
        is_selected = typedArray.getBoolean(5,  false);

        typedArray.recycle();

        init();
    }

    private void init(){
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(param);
        // Inflating with attachToRoot false and then calling addView nests the layout's root
        // inside this LinearLayout.
        root_view = (LinearLayout)LayoutInflater.from(getContext()).inflate(R.layout.widget_btn_main_bottom, this, false);
        addView(root_view);

        bottom_icon = (ImageView)root_view.findViewById(R.id.btn_bottom_icon);
        bottom_text = (TextView)root_view.findViewById(R.id.btn_bottom_text);

        bottom_text.setText(title);
        setSelected(is_selected);
    }

    @Override
    public void setSelected(boolean is_selected){
        if(is_selected){
            bottom_icon.setImageDrawable(selected_icon);
            bottom_text.setTextColor(select_text_color);
        }
        else{
            bottom_icon.setImageDrawable(normal_icon);
            bottom_text.setTextColor(normal_text_color);
        }

    }
}
