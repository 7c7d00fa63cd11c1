/*
 * Lets the user record or crop a short video and then use it, or an earlier saved one, as ring,
 * lock-screen or wallpaper media. Without a "file_name" extra it opens the AliyunVideoCrop screen.
 * The result comes back in onActivityResult, and saveFile stores the video, an extracted audio
 * file and a thumbnail under one timestamp name, plays it and adds the name to the saved DIY list.
 * With the extra it only plays that stored video. The three role buttons call saveVideoDate, which
 * saves a database row and marks the video current in SharedManager, and a broadcast receiver
 * pauses and resumes playback.
 */
package com.pelvavio.vring.activity;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.demo.crop.AliyunVideoCrop;
import com.aliyun.struct.common.ScaleMode;
import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;
import com.aliyun.struct.snap.AliyunSnapVideoParam;
import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.pelvavio.vring.common.Constants;
import com.pelvavio.vring.common.utils.SharedManager;
import com.pelvavio.vring.R;
import com.pelvavio.vring.application.MyApplication;
import com.pelvavio.vring.base.BaseActivity;
import com.pelvavio.vring.db.RingDBManager;
import com.pelvavio.vring.entity.ring.MultimediaVO;
import com.pelvavio.vring.service.MyWallpaper;
import com.pelvavio.vring.utils.Utils;
import com.pelvavio.vring.videoplayer.FVideoTextureView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class DIYActivity extends BaseActivity {

    @BindView(R.id.iv_ring)
    ImageView ivRing;
    @BindView(R.id.iv_wallpaper)
    ImageView ivWallpaper;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.fv_video)
    FVideoTextureView fvVideo;
    @BindView(R.id.ll_wancheng)
    LinearLayout llWancheng;
    @BindView(R.id.tv_set_wallpepar)
    TextView mTvSetWallpepar;
    @BindView(R.id.tv_set_ring)
    TextView mTvSetRing;
    @BindView(R.id.tv_set_lock_screen)
    TextView mTvSetLockScreen;
    private RingReceiver receiver;
    /**
     * Timestamp name given to a newly saved video in saveFile; null until a crop result arrives.
     */
    private String mFileName;
    /**
     * Name of an already saved video, passed in as the "file_name" extra; null when the activity
     * starts a new DIY.
     */
    private String mLoadFileName;
    private static final int REQUEST_CROP = 2002;
    /**
     * Derived from PathName by initId and left at 0 while no name is known; compared against
     * SharedManager's current ring, lock-screen and wallpaper ids.
     */
    private int mMultimediaId;
    private MultimediaVO mMultimediaVO;
    /**
     * Name of the video in use: the loaded name when one was passed in, otherwise the saved
     * timestamp name.
     */
    private String PathName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diy_result);
        ButterKnife.bind(this);

        mLoadFileName = getIntent().getStringExtra("file_name");
        // The extra sets the mode: play a stored video and hide llWancheng, or start recording and
        // cropping and show it.
        if (mLoadFileName != null) {
            onPlay(Constants.RING_VIDEO_FILE_PATH + "/" + mLoadFileName + ".mp4");
            llWancheng.setVisibility(View.INVISIBLE);
        } else {
            initalAli();
            llWancheng.setVisibility(View.VISIBLE);
        }
        // initId must run before initView, whose label checks compare against mMultimediaId; on
        // the new-video path both run before any name is set, so the id is still 0.
        initId();
        initView();
        initBroadcast();
    }


    private void initId() {

        if (mLoadFileName == null) {
            PathName = mFileName;
        } else {
            PathName = mLoadFileName;
        }

        if (PathName != null) {
            // Expects PathName to be all digits, as the timestamp names are, or Long.valueOf
            // throws. The division is on long values, so it truncates before the Double
            // conversion: "12345678" gives 12345678 / 1000 = 12345, which becomes the id. Results
            // beyond the int range are clamped by the double-to-int cast.
            Long aLong = Long.valueOf(PathName);
            Double v = Double.valueOf(aLong / 1000);
            mMultimediaId = (int) (double) v;
        }

    }

    /**
     * Saves the current video as a database row and makes it the ring (i == 1), the lock screen (i
     * == 2) or the wallpaper (i == 3); any other value only saves the row. All local paths come
     * from PathName, so the video, picture and audio files are expected under that same name in
     * their three folders.
     */
    private void saveVideoDate(int i) {
        mMultimediaVO = new MultimediaVO();
                mMultimediaVO.setMultimediaId(mMultimediaId);
                // With no PathName the object keeps only its id, and the row is saved without
                // paths or title.
                if (PathName != null && !PathName.equals("")) {
                    mMultimediaVO.setLocalVideoPath(Constants.RING_VIDEO_FILE_PATH + "/" + PathName + ".mp4");
                    mMultimediaVO.setLocalPicturePath(Constants.RING_IMAGE_FILE_PATH + "/" + PathName + ".jpg");
                    mMultimediaVO.setLocalAudioPath(Constants.RING_AUDIO_FILE_PATH + "/" + PathName + ".mp3");
                    mMultimediaVO.setAudioName(Constants.RING_AUDIO_FILE_PATH + "/" + PathName + ".mp3");
                    mMultimediaVO.setVideoName(Constants.RING_VIDEO_FILE_PATH + "/" + PathName + ".mp4");
                    mMultimediaVO.setPictureName(Constants.RING_IMAGE_FILE_PATH + "/" + PathName + ".jpg");
                    mMultimediaVO.setMultimediaTitle("DIY");
                }

                RingDBManager ringDB = new RingDBManager(mMultimediaVO.getMultimediaId(),
                        mMultimediaVO.getMultimediaTitle(),
                        mMultimediaVO.getVideoTitle(),
                        mMultimediaVO.getVideoName(),
                        mMultimediaVO.getVideoPath(),
                        mMultimediaVO.getWidth(),//宽
                        mMultimediaVO.getHeight(),//高
                        mMultimediaVO.getAudioTitle(),//资源名称
                        mMultimediaVO.getAudioName(),//名称
                        mMultimediaVO.getAudioPath(),//音频下载地址
                        mMultimediaVO.getSinger(),//歌手
                        mMultimediaVO.getAlbum(),//专辑
                        mMultimediaVO.getPicturePath(),
                        mMultimediaVO.getLocalVideoPath(),
                        mMultimediaVO.getLocalAudioPath(),
                        mMultimediaVO.getLocalPicturePath()
                );
                ringDB.saveRingInfo();
                if (i == 1) {
                    // The ring choice stores the local audio path alongside the id.
                    SharedManager.getInstance().saveRingMultimediaId(mMultimediaVO.getMultimediaId(), mMultimediaVO.getLocalAudioPath());
                    Toast.makeText(this, "铃声设置成功", Toast.LENGTH_SHORT).show();
                    mTvSetRing.setText("当前铃声");
                } else if (i == 2) {
                    SharedManager.getInstance().saveLockScreenMultimediaId(mMultimediaVO.getMultimediaId());
                    Toast.makeText(this, "锁屏设置成功", Toast.LENGTH_SHORT).show();
                    mTvSetLockScreen.setText("当前锁屏");
                } else if (i == 3) {
                    SharedManager.getInstance().saveWallpaperMultimediaId(mMultimediaVO.getMultimediaId());
                    mTvSetWallpepar.setText("当前壁纸");
                    WallpaperManager mWallManager = WallpaperManager.getInstance(MyApplication.getAppContext());
                    try {
                        // The existing wallpaper is cleared before the dynamic one is set; a
                        // failure to clear is only printed, and setting continues.
                        mWallManager.clear();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    MyWallpaper.setDynamicWallPaper(MyApplication.getAppContext());
                    // On one manufacturer, checked through Build.MANUFACTURER,
                    // MyWallpaper.closeWallpaper is also called right after setting.
                    if (Build.MANUFACTURER.equals("OPPO")) {
                        Log.i("==TAG==", "oppo手机");
                        MyWallpaper.closeWallpaper(MyApplication.getAppContext());
                    }
                }
    }

    private void initDate() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the crop request is handled. A successful result of type 4001 reads "crop_path" and
        // type 4002 reads "output_path"; either path goes to saveFile, and other types are
        // ignored. A cancel closes the activity, since this mode then has no video to show.
        if (requestCode == REQUEST_CROP) {
            if (resultCode == RESULT_OK && data != null) {
                switch (data.getIntExtra("result_type", 0)) {
                    case 4001:
                        //裁剪的结果
                        String str = data.getStringExtra("crop_path");
                        saveFile(str);
                        break;
                    case 4002:
                        // 编辑的结果
                        String outPut = data.getStringExtra("output_path");
                        saveFile(outPut);
                        break;
                }
            } else if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }

    }

    /**
     * Stores one finished DIY video under a fresh name: the current time in milliseconds as a
     * string, so names are all digits. The video is placed first because both the audio extraction
     * and the thumbnail read the copy. It is then played, and its name goes to the front of the
     * saved DIY list so the newest comes first. initId then turns the new name into mMultimediaId.
     */
    public void saveFile(String outPut) {


        MobclickAgent.onEvent(this, "6_DIY_complete");

        SimpleDateFormat timeStampFormat = new SimpleDateFormat(
                "MM-dd-HH:mm:ss");
        mFileName = new Date().getTime() + "";
        for (String dir : new String[]{Constants.RING_VIDEO_FILE_PATH, Constants.RING_AUDIO_FILE_PATH, Constants.RING_IMAGE_FILE_PATH}) {
            new File(dir).mkdirs();
        }
        Utils.copyFileAndDel(outPut, Constants.RING_VIDEO_FILE_PATH+"/"+mFileName+".mp4");
        getAudioTrack(Constants.RING_VIDEO_FILE_PATH + "/" + mFileName + ".mp4", Constants.RING_AUDIO_FILE_PATH + "/" + mFileName + ".mp3");
        Bitmap videoThumb = Utils.getVideoThumb(Constants.RING_VIDEO_FILE_PATH + "/" + mFileName + ".mp4");
        Utils.bitmap2File(videoThumb, Constants.RING_IMAGE_FILE_PATH + "/" + mFileName + ".jpg");
        onPlay(Constants.RING_VIDEO_FILE_PATH + "/" + mFileName + ".mp4");
        List<String> dIYList = SharedManager.getInstance().getDIYList();
        dIYList.add(0, mFileName);
        SharedManager.getInstance().saveDIYList(dIYList);
        initId();

    }


    /**
     * Builds the snap and crop settings for the Aliyun crop library and opens its screen for a
     * result under REQUEST_CROP, which onActivityResult receives.
     */
    public void initalAli() {
        AliyunSnapVideoParam build = new AliyunSnapVideoParam.Builder()
                                                         .setResolutionMode(3)
                                                         .setRatioMode(2)
                                                         .setRecordMode(2)
                                                         .setBeautyLevel(80)
                                                         .setBeautyStatus(true)
                                                         .setCameraType(CameraType.FRONT)
                                                         .setFlashType(FlashType.ON)
                                                         .setNeedClip(true)
                                                         .setMaxDuration(30000)
                                                         .setMinDuration(2000)
                                                         .setVideoQuality(VideoQuality.HD)
                                                         .setGop(5)
                                                         .setMinVideoDuration(4000)
                                                         .setMaxVideoDuration(45000)
                                                         .setMinCropDuration(3000)
                                                         .setFrameRate(25)
                                                         .setCropUseGPU(true)
                                                         .setCropMode(ScaleMode.LB)
                                                         .setSortMode(0)
                                                         .build();
                        AliyunVideoCrop
                                .startCropForResult(DIYActivity.this, REQUEST_CROP, build);
    }


    private void initView() {
        // Loads the IJK native libraries before the player view is used; the completion listener
        // restarts playback so the video loops.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        fvVideo.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mediaPlayer) {
                fvVideo.onStart();
            }
        });

        // Each label switches to its current-role text when the stored id for that role equals
        // this video's id; with no name yet the id compared is 0.
        if (SharedManager.getInstance().getRingMultimediaId() == mMultimediaId) {
            mTvSetRing.setText("当前铃声");
        }

        if (SharedManager.getInstance().getWallpaperMultimediaId() == mMultimediaId) {
            mTvSetWallpepar.setText("当前壁纸");

        }

        if (SharedManager.getInstance().getLockScreenMultimediaId() == mMultimediaId) {
            mTvSetLockScreen.setText("当前锁屏");
        }

    }

    /**
     * Plays only a non-empty path to a file that exists; anything else is ignored without a
     * message.
     */
    public void onPlay(String videoPath) {
        if (!TextUtils.isEmpty(videoPath)) {
            File file = new File(videoPath);
            if (file.exists()) {
                fvVideo.onPlayLocalVideo(videoPath);
            }
        }
    }

    private void initBroadcast() {
        // Five actions are registered, but RingReceiver acts only on start_ring and end_ring; the
        // other three arrive and match no case.
        IntentFilter filter = new IntentFilter();
        filter.addAction("start_ring");
        filter.addAction("end_ring");
        filter.addAction("ring_none_net");
        filter.addAction("ring_video_progress");
        filter.addAction("ring_video_complete");
        receiver = new RingReceiver();
        registerReceiver(receiver, filter);
    }

    /**
     * 设置铃声监听广播
     */
    private class RingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "start_ring":
                    fvVideo.onPause();
                    break;
                case "end_ring":
                    fvVideo.onStart();
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback follows the activity: started on resume, paused on pause and stopped on
        // destroy, where the receiver registered in onCreate is also removed.
        fvVideo.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        fvVideo.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        fvVideo.onStop();
        unregisterReceiver(receiver);
    }

    @OnClick({R.id.iv_ring, R.id.iv_wallpaper, R.id.iv_lock, R.id.iv_return})
    public void onViewClicked(View view) {
        // Ring and lock-screen taps stop with a toast when this video already holds that role. The
        // wallpaper tap shows its toast but has no return, so saveVideoDate(3) still runs.
        switch (view.getId()) {
            case R.id.iv_ring:
                if (SharedManager.getInstance().getRingMultimediaId() == mMultimediaId) {
                    Toast.makeText(this, "已是电话铃声", Toast.LENGTH_SHORT).show();
                    return;
                }
                saveVideoDate(1);
                MobclickAgent.onEvent(this, "6_DIY_ring_setting");
                break;
            case R.id.iv_wallpaper:
                if (SharedManager.getInstance().getWallpaperMultimediaId() == mMultimediaId) {
                    Toast.makeText(this, "已是当前壁纸", Toast.LENGTH_SHORT).show();
                }
                saveVideoDate(3);
                MobclickAgent.onEvent(this, "6_DIY_wallpaper");
                break;
            case R.id.iv_lock:
                if (SharedManager.getInstance().getLockScreenMultimediaId() == mMultimediaId) {
                    Toast.makeText(this, "已是当前锁屏", Toast.LENGTH_SHORT).show();
                    return;
                }
                saveVideoDate(2);
                MobclickAgent.onEvent(this, "6_DIY_lock_screen_setting");
                break;
            case R.id.iv_return:
                finish();
                break;
        }
    }

    /**
     * Copies every sound track of the video at videoPath into a new movie, joined end to end by
     * AppendTrack, and writes it with DefaultMp4Builder to audioPath. A video with no sound track
     * still produces a file, built from an empty movie. Any parse or write error is printed and
     * swallowed, so callers cannot tell whether the audio file was written.
     */
    public void getAudioTrack(String videoPath, String audioPath) {

        try {
            Movie movie = MovieCreator.build(videoPath);

            List<Track> audioTracks = new ArrayList<Track>();
            for (Track track : movie.getTracks()) {
                // "soun" is the MP4 handler type of audio tracks, so video and other tracks are
                // skipped.
                if (track.getHandler().equals("soun")) {
                    audioTracks.add(track);
                }
            }
            Movie resultAudioMovie = new Movie();
            if (audioTracks.size() > 0) {
                resultAudioMovie.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
            }
            Container container = new DefaultMp4Builder().build(resultAudioMovie);
            try {
                FileChannel fileChannel = new RandomAccessFile(audioPath, "rw").getChannel();
                try {
                    container.writeContainer(fileChannel);
                } finally {
                    // The channel is closed even when writing fails, and that error then reaches
                    // the inner catch.
                    fileChannel.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
