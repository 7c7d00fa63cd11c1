package com.pelvavio.vring.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.pelvavio.vring.activity.ScreenLockActivity;
import com.pelvavio.vring.common.utils.SharedManager;
import com.pelvavio.vring.db.RingDBManager;
import com.pelvavio.vring.entity.ring.MultimediaVO;

/**
 * Keeps a screen-off receiver while running. When the screen turns off and a video is set as lock
 * screen, it opens ScreenLockActivity over the keyguard with that video, so the video is what the
 * user sees on waking the phone.
 */
public class ScreenLockService extends Service {

    private final BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                return;
            }
            // No lock-screen video set (id -1) or its row is gone: the system lock screen stays.
            MultimediaVO videoInfo = RingDBManager.getCurrentRingInfo(SharedManager.getInstance().getLockScreenMultimediaId());
            if (videoInfo == null) {
                return;
            }
            Intent lock = new Intent(context, ScreenLockActivity.class);
            lock.putExtra("videoInfo", videoInfo);
            lock.putExtra("SCREEN", intent.getAction());
            lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(lock);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(mScreenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Restarted by the system after being killed, so the receiver comes back.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mScreenReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
