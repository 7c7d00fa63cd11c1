/*
 * Shows a recording dialog whose microphone image reflects the current input volume. The
 * constructor loads seven volume drawables in rising order into a list, and updateVolume picks one
 * of them by index, so callers pass a level from 0 to 6.
 */
package com.pelvavio.vring.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.widget.ImageView;

import com.pelvavio.vring.R;

import java.util.ArrayList;
import java.util.List;

public class ReminderRecordDialog extends Dialog {


    private ImageView volumeImage;

    private List<Drawable> drawables = new ArrayList<>();
    public ReminderRecordDialog(@NonNull Context context) {
        // A style id of 0 leaves the theme to Dialog's default.
        this(context, 0);
    }

    public ReminderRecordDialog(@NonNull Context context,@StyleRes int styleId) {
        super(context, styleId);
        setContentView(R.layout.dialog_reminder_record);

        volumeImage=(ImageView) findViewById(R.id.mike_volume);
        drawables.add(context.getResources().getDrawable(R.drawable.volume_one)) ;
        drawables.add(context.getResources().getDrawable(R.drawable.volume_two)) ;
        drawables.add(context.getResources().getDrawable(R.drawable.volume_three)) ;
        drawables.add(context.getResources().getDrawable(R.drawable.volume_four)) ;
        drawables.add(context.getResources().getDrawable(R.drawable.volume_fives)) ;
        drawables.add(context.getResources().getDrawable(R.drawable.volume_six)) ;
        drawables.add(context.getResources().getDrawable(R.drawable.volume_seven)) ;
    }

    public void updateVolume(int volume){
        // The level is a plain list index: 0 shows volume_one and 6 shows volume_seven. Any value
        // outside 0 to 6 throws IndexOutOfBoundsException.
        volumeImage.setImageDrawable(drawables.get(volume));
    }

}
