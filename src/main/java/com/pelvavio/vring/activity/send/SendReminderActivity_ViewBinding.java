/*
 * Binds SendReminderActivity's send_status field to the required TextView of that id under a
 * source view, and unbind nulls it again. There are no click bindings, and a second unbind throws.
 */
package com.pelvavio.vring.activity.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class SendReminderActivity_ViewBinding implements Unbinder {
    private SendReminderActivity target;

    @UiThread
    public SendReminderActivity_ViewBinding(SendReminderActivity target) {
        // Searches from the decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendReminderActivity_ViewBinding(SendReminderActivity target, View source) {
        this.target = target;

        target.send_status = Utils.findRequiredViewAsType(source, R.id.send_status, "field 'send_status'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendReminderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.send_status = null;
    }
}
