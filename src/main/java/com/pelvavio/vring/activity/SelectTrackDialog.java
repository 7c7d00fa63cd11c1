/*
 * Shows two choices as a full-width, content-high, centred dialog-styled activity. Tapping either
 * choice returns RESULT_OK with a "track" extra, "1" for the recording view and "2" for the
 * original-sound view, then finishes. Touching outside finishes without setting a result, so the
 * caller gets Android's default RESULT_CANCELED.
 */
package com.pelvavio.vring.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.pelvavio.vring.R;

public class SelectTrackDialog extends Activity {
    public static final int SELECT_TRACK_DIALOG_REQUEST = 4454;
    /**
     * The helper shares the class's name and starts the dialog for a result under
     * SELECT_TRACK_DIALOG_REQUEST. The cast throws unless context is an Activity.
     */
    public static void SelectTrackDialog(Context context) {
        Intent intent = new Intent(context, SelectTrackDialog.class);
        ((Activity)context).startActivityForResult(intent, SELECT_TRACK_DIALOG_REQUEST);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_select_track);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setFinishOnTouchOutside(true);
        // Zero decor padding lets the content reach both screen edges at the MATCH_PARENT width
        // set here and in the attributes below.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        View.OnClickListener onClickListener = new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Only the two views below get this listener, so one of the cases always puts the
                // extra before the result is set.
                switch (view.getId()) {
                    case R.id.use_ori_sound:
                        intent.putExtra("track", "2");
                        break;
                    case R.id.use_recording:
                        intent.putExtra("track", "1");
                        break;
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        };

        findViewById(R.id.use_recording).setOnClickListener(onClickListener);
        findViewById(R.id.use_ori_sound).setOnClickListener(onClickListener);
    }

}
