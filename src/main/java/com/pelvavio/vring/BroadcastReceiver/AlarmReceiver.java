package com.pelvavio.vring.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pelvavio.vring.Service.PhoneService;

/**
 * Woken by the widget's repeating alarm: makes sure the call-watching PhoneService is running
 * (starting a running service again only delivers another start command).
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            context.startService(new Intent(context, PhoneService.class));
        } catch (IllegalStateException e) {
            // Background start refused by the system; the next alarm tries again.
            Log.w("AlarmReceiver", "PhoneService not started", e);
        }
    }
}
