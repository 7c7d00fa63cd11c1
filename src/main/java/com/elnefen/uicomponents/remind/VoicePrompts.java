/*
 * A recording prompt whose microphone image shows one of seven volume levels. The layout is
 * inflated and the seven level drawables are loaded once, at construction. setVolumeLevel then
 * swaps the shown drawable by its index.
 */
package com.elnefen.uicomponents.remind;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelvavio.vring.components.R;

import java.util.ArrayList;
import java.util.List;

public class VoicePrompts extends RelativeLayout {

    private Context context;
    /**
     * Filled in the order of the adds in initView, so volume_one is at index 0 and volume_seven at
     * index 6.
     */
    private List<Drawable> volumeDrawables = new ArrayList<>();
    private ImageView volumeImage;

    public VoicePrompts(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public VoicePrompts(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public VoicePrompts(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Every constructor calls this exactly once, so the list always holds seven drawables before
     * setVolumeLevel can be called.
     */
    private void initView(){
        View.inflate(context, R.layout.dialog_reminder_record, this);
        volumeImage = (ImageView) findViewById(R.id.mike_volume);
        volumeDrawables.add(context.getResources().getDrawable(R.drawable.volume_one));
        volumeDrawables.add(context.getResources().getDrawable(R.drawable.volume_two));
        volumeDrawables.add(context.getResources().getDrawable(R.drawable.volume_three));
        volumeDrawables.add(context.getResources().getDrawable(R.drawable.volume_four));
        volumeDrawables.add(context.getResources().getDrawable(R.drawable.volume_fives));
        volumeDrawables.add(context.getResources().getDrawable(R.drawable.volume_six));
        volumeDrawables.add(context.getResources().getDrawable(R.drawable.volume_seven));
    }

    /**
     * value must be 0 to 6. List.get throws IndexOutOfBoundsException for anything else, so a
     * caller that maps a raw volume must clamp it into that range first.
     */
    public void setVolumeLevel(int value){
        volumeImage.setImageDrawable(volumeDrawables.get(value));
    }

}
