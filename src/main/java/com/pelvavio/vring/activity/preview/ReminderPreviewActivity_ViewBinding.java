/*
 * Connects ReminderPreviewActivity's video view, voice message view and back button to views found
 * in a source view, and unbind clears them again. The one-argument constructor uses the activity
 * window's decor view as the source. The two-argument constructor looks up both fields by id,
 * failing when a view is missing or of the wrong type, and sends back-button clicks to close
 * through a debouncing listener. unbind clears the target first, so a second call throws.
 */
package com.pelvavio.vring.activity.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;
import com.pelvavio.vring.videoplayer.FVideoTextureView;
import com.elnefen.uicomponents.remind.MessageView;

public class ReminderPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ReminderPreviewActivity target;

    /**
     * Kept so that unbind can remove its click listener.
     */
    private View actionBackView;

    @UiThread
    public ReminderPreviewActivity_ViewBinding(ReminderPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReminderPreviewActivity_ViewBinding(final ReminderPreviewActivity target, View source) {
        this.target = target;

        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", FVideoTextureView.class);
        target.remind_voice_message = Utils.findRequiredViewAsType(source, R.id.remind_voice_message, "field 'remind_voice_message'", MessageView.class);

        actionBackView = Utils.findRequiredView(source, R.id.action_back, "method 'close'");
        actionBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        ReminderPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoView = null;
        target.remind_voice_message = null;


        // Detaching the listener drops its reference to the activity.
        actionBackView.setOnClickListener(null);
        actionBackView = null;
    }
}
