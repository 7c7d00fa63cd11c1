package com.pelvavio.vring.videoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Video view: a TextureView whose surface shows one IjkMediaPlayer. The player lives as long as
 * the view is attached; a new path resets it. Once prepared it starts, unless a prepared listener
 * was given (that listener starts it then) or the view was paused or stopped while preparing.
 */
public class FVideoTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * Told when the current video is prepared and when it has played to its end.
     */
    public interface FvMediaPlayerListener {
        void onPrepared();

        void onCompletion();
    }

    private final IMediaPlayer mediaPlayer = new IjkMediaPlayer();
    private Surface surface;
    private String path;
    private boolean prepared;
    private boolean stopped;
    private boolean holdStart;
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private FvMediaPlayerListener fvMediaPlayerListener;

    public FVideoTextureView(Context context) {
        this(context, null);
    }

    public FVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
        mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                prepared = true;
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(mp);
                    if (holdStart) {
                        mp.pause();
                    }
                } else if (!holdStart) {
                    mp.start();
                }
                if (fvMediaPlayerListener != null) {
                    fvMediaPlayerListener.onPrepared();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
                if (fvMediaPlayerListener != null) {
                    fvMediaPlayerListener.onCompletion();
                }
            }
        });
    }

    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setmOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setFvMediaPlayerListener(FvMediaPlayerListener listener) {
        fvMediaPlayerListener = listener;
    }

    /**
     * Plays a network video. coverUrl names a still of its first frame; the view itself shows the
     * video's own first frame once prepared, so the still is not drawn here.
     */
    public void setVideoPath(String url, String coverUrl) {
        open(url);
    }

    public void onPlayLocalVideo(String filePath) {
        open(filePath);
    }

    /**
     * Starts or continues playback; after the end the video plays again from the start.
     */
    public void onStart() {
        holdStart = false;
        if (prepared) {
            mediaPlayer.start();
        } else if (stopped) {
            onResume();
        }
    }

    public void onPause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else if (!prepared) {
            holdStart = true;
        }
    }

    /**
     * Continues a paused video, or prepares a stopped one again (it then starts from the
     * beginning).
     */
    public void onResume() {
        holdStart = false;
        if (prepared) {
            mediaPlayer.start();
        } else if (stopped && path != null) {
            stopped = false;
            mediaPlayer.prepareAsync();
        }
    }

    public void onStop() {
        if (prepared) {
            mediaPlayer.stop();
            prepared = false;
            stopped = true;
        } else {
            holdStart = true;
        }
    }

    public void setMute() {
        mediaPlayer.setVolume(0f, 0f);
    }

    public void closeMute() {
        mediaPlayer.setVolume(1f, 1f);
    }

    private void open(String source) {
        path = source;
        prepared = false;
        stopped = false;
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(source);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.prepareAsync();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        mediaPlayer.setSurface(null);
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mediaPlayer.release();
    }
}
