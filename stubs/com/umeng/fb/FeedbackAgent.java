// Stand-in for Umeng feedback (com.umeng.fb.FeedbackAgent): not served on Maven Central; the real one opens Umeng's
// feedback conversation screen backed by Umeng's server. This one lets the user write feedback with any app that
// takes text (ACTION_SEND chooser); with none installed it says so in a toast.
package com.umeng.fb;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class FeedbackAgent {
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void startFeedbackActivity() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, context.getApplicationInfo().loadLabel(context.getPackageManager()) + " 意见反馈");
        Intent chooser = Intent.createChooser(send, "意见反馈");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可用于反馈的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
