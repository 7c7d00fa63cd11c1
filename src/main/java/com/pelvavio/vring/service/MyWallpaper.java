package com.pelvavio.vring.service;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import com.pelvavio.vring.common.utils.SharedManager;
import com.pelvavio.vring.db.RingDBManager;
import com.pelvavio.vring.entity.ring.MultimediaVO;

import java.io.File;
import java.io.IOException;

/**
 * Live wallpaper that loops, muted, the downloaded video chosen as wallpaper (SharedManager
 * wallpaper id, local file from RingDBManager). Each engine loads the video when it becomes
 * visible and releases it when hidden.
 */
public class MyWallpaper extends WallpaperService {

    /** Tells running engines to load the current wallpaper video again. */
    static final String ACTION_RELOAD = "com.pelvavio.vring.wallpaper.RELOAD";
    /** Tells running engines to stop and release their video. */
    static final String ACTION_CLOSE = "com.pelvavio.vring.wallpaper.CLOSE";

    /**
     * Makes this service the live wallpaper. When it already is, the running engines just switch to
     * the new video; otherwise the system's live-wallpaper preview opens on it, where the user
     * confirms.
     */
    public static void setDynamicWallPaper(Context context) {
        WallpaperInfo current = WallpaperManager.getInstance(context).getWallpaperInfo();
        if (current != null && current.getServiceName().equals(MyWallpaper.class.getName())
                && current.getPackageName().equals(context.getPackageName())) {
            context.sendBroadcast(new Intent(ACTION_RELOAD).setPackage(context.getPackageName()));
            return;
        }
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, MyWallpaper.class));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Some systems have only the chooser of all live wallpapers.
            Intent chooser = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        }
    }

    /**
     * Stops the video of every running engine. OPPO systems keep the old engine playing beside the
     * preview, so the callers close it there after setDynamicWallPaper.
     */
    public static void closeWallpaper(Context context) {
        context.sendBroadcast(new Intent(ACTION_CLOSE).setPackage(context.getPackageName()));
    }

    /** Local file of the video chosen as wallpaper, or null when none is downloaded. */
    static String wallpaperVideoPath() {
        MultimediaVO info = RingDBManager.getCurrentRingInfo(SharedManager.getInstance().getWallpaperMultimediaId());
        if (info == null || TextUtils.isEmpty(info.getLocalVideoPath()) || !new File(info.getLocalVideoPath()).exists()) {
            return null;
        }
        return info.getLocalVideoPath();
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {

        private MediaPlayer mPlayer;
        private boolean mVisible;

        private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                release();
                if (ACTION_RELOAD.equals(intent.getAction()) && mVisible) {
                    play(getSurfaceHolder());
                }
            }
        };

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            IntentFilter filter = new IntentFilter(ACTION_RELOAD);
            filter.addAction(ACTION_CLOSE);
            registerReceiver(mReceiver, filter);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            mVisible = visible;
            if (visible) {
                play(getSurfaceHolder());
            } else {
                release();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            release();
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            unregisterReceiver(mReceiver);
            release();
            super.onDestroy();
        }

        /** Starts the wallpaper video on the surface; without a downloaded video the surface stays as it is. */
        private void play(SurfaceHolder holder) {
            if (mPlayer != null) {
                return;
            }
            String path = wallpaperVideoPath();
            if (path == null) {
                return;
            }
            MediaPlayer player = new MediaPlayer();
            try {
                player.setSurface(holder.getSurface());
                player.setDataSource(path);
                player.setLooping(true);
                player.setVolume(0, 0);
                player.prepare();
                player.start();
                mPlayer = player;
            } catch (IOException | IllegalStateException e) {
                Log.e("MyWallpaper", "cannot play " + path, e);
                player.release();
            }
        }

        private void release() {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        }
    }
}
