/*
 * Binds the preview fragment's views: the constructor looks up each required view by id, assigns
 * it into the fragment's fields, and routes clicks on the re_start view to reStartVideo. unbind
 * reverses this by clearing every field and removing the click listener. The constructor must run
 * before the fragment touches these fields, and unbind may run only once.
 */
package com.pelvavio.vring.fragment.reminder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvavio.vring.R;
import com.pelvavio.vring.videoplayer.FVideoTextureView;

public class ReminderListPreviewFragment_ViewBinding implements Unbinder {
    /**
     * A null value marks the bindings as cleared, and a second unbind call checks for this.
     */
    private ReminderListPreviewFragment target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View reStartView;

    @UiThread
    public ReminderListPreviewFragment_ViewBinding(final ReminderListPreviewFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", FVideoTextureView.class);
        target.record_fab = Utils.findRequiredViewAsType(source, R.id.record_fab, "field 'record_fab'", ImageView.class);
        target.recordTips = Utils.findRequiredViewAsType(source, R.id.record_tab_tips, "field 'recordTips'", TextView.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        target.endBackgroundImage = Utils.findRequiredViewAsType(source, R.id.end_background_image, "field 'endBackgroundImage'", SimpleDraweeView.class);
        target.questionGroup = Utils.findRequiredViewAsType(source, R.id.question_group, "field 'questionGroup'", ConstraintLayout.class);
        target.userFaceImage = Utils.findRequiredViewAsType(source, R.id.user_face_image, "field 'userFaceImage'", SimpleDraweeView.class);
        target.user_nick_name = Utils.findRequiredViewAsType(source, R.id.user_nick_name, "field 'user_nick_name'", TextView.class);

        target.replyGroup = Utils.findRequiredViewAsType(source, R.id.reply_group, "field 'replyGroup'", ConstraintLayout.class);
        target.reply_user_face_image = Utils.findRequiredViewAsType(source, R.id.reply_user_face_image, "field 'reply_user_face_image'", SimpleDraweeView.class);
        target.reply_info = Utils.findRequiredViewAsType(source, R.id.reply_info, "field 'reply_info'", TextView.class);
        target.reply_nick_name = Utils.findRequiredViewAsType(source, R.id.reply_user_nick_name, "field 'reply_nick_name'", TextView.class);

        target.question_title = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'question_title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.re_start, "method 'reStartVideo'");
        reStartView = view;
        // The debouncing listener drops rapid repeat clicks, so a burst of taps restarts the video
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.reStartVideo();
            }
        });
    }

    /**
     * Nulls the target before clearing its fields, so a repeated call throws IllegalStateException
     * instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        ReminderListPreviewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mVideoView = null;
        target.record_fab = null;
        target.recordTips = null;
        target.background = null;
        target.endBackgroundImage = null;
        target.questionGroup = null;
        target.userFaceImage = null;
        target.user_nick_name = null;
        target.replyGroup = null;
        target.reply_user_face_image = null;
        target.reply_info = null;
        target.reply_nick_name = null;
        target.question_title = null;
        reStartView.setOnClickListener(null);
        reStartView = null;
    }
}
