/*
 * Bottom dialog for one MultimediaVO that sets it as ringtone, wallpaper or lock screen. When
 * RingDBManager already holds a record for the item, a tap applies the setting at once through
 * SharedManager. Otherwise the tap stores the action in type and starts three download services.
 * Outside callers then drive ringVideoProgress, ringVideoComplete or ringNoneNet, which use type
 * to choose which button to animate. Each tap also logs a Umeng event and reports the action to
 * the server through onBehaviorStatistics.
 */
package com.pelvavio.vring.dialog;

import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.FlipEnter.FlipVerticalSwingEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.pelvavio.vring.common.Constants;
import com.pelvavio.vring.common.manager.RingRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.common.utils.SharedManager;
import com.pelvavio.vring.R;
import com.pelvavio.vring.application.MyApplication;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.db.RingDBManager;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.ring.MultimediaVO;
import com.pelvavio.vring.service.MyWallpaper;
import com.pelvavio.vring.service.download.DownLoadImageService;
import com.pelvavio.vring.service.download.DownLoadRingAudioService;
import com.pelvavio.vring.service.download.DownLoadVideoService;
import com.pelvavio.vring.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DownLoadSettingDialog extends BottomBaseDialog<DownLoadSettingDialog> {
    @BindView(R.id.iv_ring)
    ImageView mIvRing;
    @BindView(R.id.iv_wallpaper)
    ImageView mIvWallpaper;
    @BindView(R.id.iv_lock)
    ImageView mIvLock;
    @BindView(R.id.tv_set_ring)
    TextView mTvSetRing;
    @BindView(R.id.tv_set_wallpepar)
    TextView mTvSetWallpepar;
    @BindView(R.id.tv_set_lock_screen)
    TextView mTvSetLockScreen;
    private int position;
    private boolean isStartAnimation = false;
    private RotateAnimation rotate;
    /**
     * The values 1, 2 and 3 match the case labels in every type switch below and the
     * operationValue passed to onBehaviorStatistics. A type of 0 means no download has been
     * started yet.
     */
    private int RING = 1;
    private int WALLPAPER = 3;
    private int LOCKSCREEN = 2;
    private int type;
    private Context context;
    private MultimediaVO mMultimediaVO;
    private boolean mHaveDownLoad;//判断是否已经下载了
    /**
     * Set in setUiBeforShow: either the stored user's id or -1 when no one is logged in. It is
     * sent with every behavior report.
     */
    private int userId;


    public DownLoadSettingDialog(Context context, MultimediaVO mediaVO) {
        super(context);
        this.context = context;
        mMultimediaVO = mediaVO;
        this.position = position;

    }


    @Override
    public View onCreateView() {
        showAnim(new FlipVerticalSwingEnter());
        dismissAnim(null);
        View inflate = LayoutInflater.from(context).inflate(R.layout.downloadsetting_dialog, null);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Utils.dip2px(MyApplication.getAppContext(), 200)));
        ButterKnife.bind(this, inflate);
        initAnimation();
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        if (UserDBManager.getInstance().isLoginUser()) {
            // getUser is only called after isLoginUser returns true, so it does not return null
            // here.
            userId = UserDBManager.getInstance().getUser().getId();
        } else {
            userId = -1;
        }
        if (mMultimediaVO != null) {
            if (SharedManager.getInstance().getRingMultimediaId() == mMultimediaVO.getMultimediaId()) {
                mTvSetRing.setText("当前铃声");
            }
            if (SharedManager.getInstance().getWallpaperMultimediaId() == mMultimediaVO.getMultimediaId()) {
                mTvSetWallpepar.setText("当前壁纸");
            }
            if (SharedManager.getInstance().getLockScreenMultimediaId() == mMultimediaVO.getMultimediaId()) {
                mTvSetLockScreen.setText("当前锁屏");
            }
        }
    }

    @OnClick({R.id.iv_ring, R.id.iv_wallpaper, R.id.iv_lock, R.id.tv_close})
    public void onViewClicked(View view) {
        // Without a media item no branch can build a path or an id, so all taps are ignored,
        // including close.
        if (mMultimediaVO == null) {
            return;
        }

        Map<String, String> stringStringHashMap = new HashMap<>();

        switch (view.getId()) {
            case R.id.iv_ring:
                // The ringtone and lock-screen branches refuse to reapply the current item. The
                // wallpaper branch has no such check, so tapping it again reapplies the wallpaper.
                if (SharedManager.getInstance().getRingMultimediaId() == mMultimediaVO.getMultimediaId()) {
                    Toast.makeText(context, "已是电话铃声", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The id and the title are concatenated inside String.valueOf, so the event value
                // is one label string such as "ID:12     标题：…".
                stringStringHashMap.put("multimediaId", "ID:" + String.valueOf(mMultimediaVO.getMultimediaId() +
                        "     标题：" + mMultimediaVO.getMultimediaTitle()));
                MobclickAgent.onEvent(getContext(), "6_ring_setting", stringStringHashMap);
                if (isHaveDownLoad()) {
                    //设置铃声
                    String ringName = Constants.RING_AUDIO_FILE_PATH + "/" + mMultimediaVO.getAudioName();
                    // Besides the id, the ringtone needs the absolute audio path, built from the
                    // same directory that setDownLoad uses for the download.
                    SharedManager.getInstance().saveRingMultimediaId(mMultimediaVO.getMultimediaId(), ringName);
                    Toast.makeText(context, "铃声设置成功", Toast.LENGTH_SHORT).show();
                    mTvSetRing.setText("当前铃声");
                    onBehaviorStatistics(userId, 4, 1, mMultimediaVO.getMultimediaId());
                    return;
                }
                // type must be set before setDownLoad, because only the video service intent
                // receives it, and the progress callbacks read it later.
                type = RING;
                setDownLoad(position);
                statisticsDownLoad();
                onBehaviorStatistics(userId, 4, 1, mMultimediaVO.getMultimediaId());
                break;
            case R.id.iv_wallpaper:
                stringStringHashMap.put("multimediaId", "ID:" + String.valueOf(mMultimediaVO.getMultimediaId() +
                        "     标题：" + mMultimediaVO.getMultimediaTitle()));
                MobclickAgent.onEvent(getContext(), "6_wallpaper_setting", stringStringHashMap);
                if (isHaveDownLoad()) {
                    //设置壁纸
                    SharedManager.getInstance().saveWallpaperMultimediaId(mMultimediaVO.getMultimediaId());
                    mTvSetWallpepar.setText("当前壁纸");
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(MyApplication.getAppContext());
                    try {
                        // The current wallpaper is cleared before the dynamic one is set. A failed
                        // clear is only logged, and setting continues.
                        wallpaperManager.clear();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    MyWallpaper.setDynamicWallPaper(MyApplication.getAppContext());

                    // On devices whose manufacturer string is exactly "OPPO", closeWallpaper is
                    // also called right after the dynamic wallpaper is set.
                    if (android.os.Build.MANUFACTURER.equals("OPPO")) {
                        Log.i("==TAG==", "oppo手机");
                        MyWallpaper.closeWallpaper(MyApplication.getAppContext());
                    }
                    onBehaviorStatistics(userId, 4, 3, mMultimediaVO.getMultimediaId());
                    return;
                }


                type = WALLPAPER;
                setDownLoad(position);
                statisticsDownLoad();
                onBehaviorStatistics(userId, 4, 3, mMultimediaVO.getMultimediaId());
                break;
            case R.id.iv_lock:
                if (SharedManager.getInstance().getLockScreenMultimediaId() == mMultimediaVO.getMultimediaId()) {
                    Toast.makeText(context, "已是当前锁屏", Toast.LENGTH_SHORT).show();
                    return;
                }
                stringStringHashMap.put("multimediaId", "ID:" + String.valueOf(mMultimediaVO.getMultimediaId() +
                        "     标题：" + mMultimediaVO.getMultimediaTitle()));
                MobclickAgent.onEvent(getContext(), "6_lock_screen_setting", stringStringHashMap);
                if (isHaveDownLoad()) {
                    //设置锁屏
                    SharedManager.getInstance().saveLockScreenMultimediaId(mMultimediaVO.getMultimediaId());
                    Toast.makeText(context, "锁屏设置成功 ", Toast.LENGTH_SHORT).show();
                    mTvSetLockScreen.setText("当前锁屏");


                    onBehaviorStatistics(userId, 4, 2, mMultimediaVO.getMultimediaId());
                    return;
                }
                type = LOCKSCREEN;
                setDownLoad(position);
                statisticsDownLoad();
                onBehaviorStatistics(userId, 4, 2, mMultimediaVO.getMultimediaId());
                break;

            case R.id.tv_close:
                dismiss();
                break;
        }
    }


    /**
     * 判断service是否正在运行
     */
    public boolean isServiceRunning(Context context, String serviceName) {
        // An empty or null class name returns false. equals is called on the literal, so a null
        // name cannot throw there.
        if (("").equals(serviceName) || serviceName == null)
            return false;

        ActivityManager myManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 30 running services reported by ActivityManager are checked, compared by
        // fully qualified class name.
        ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager
                .getRunningServices(30);
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().toString()
                    .equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 统计
     */
    private void statisticsDownLoad() {
        // Unlike the click events, the attribute here is the bare numeric id, and the event name
        // is the same whatever type is.
        Map<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("multimediaId", String.valueOf(mMultimediaVO.getMultimediaId()));
        MobclickAgent.onEvent(context, "6_ring_setting", stringStringHashMap);
    }


    private void initAnimation() {
        // One full turn about the view's centre every 1500 ms, repeated without end at a constant
        // speed. It spins until clearAnimation is called.
        rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lir = new LinearInterpolator();
        rotate.setInterpolator(lir);
        rotate.setDuration(1500);//设置动画持续周期
        rotate.setRepeatCount(Animation.INFINITE);//设置重复次数
        rotate.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        rotate.setStartOffset(10);//执行前的等待时间
    }



    /*
    * 开启下载服务
    * */
    private void setDownLoad(int position) {
        // The local paths are written into the shared mMultimediaVO before the intents are built,
        // so each service receives an item that already carries its target file paths.
        if (mMultimediaVO == null) {
            return;
        }
        // Resetting the flag lets the first progress callback of this new download start the
        // spinner again.
        isStartAnimation = false;


        String videoFilePath = Constants.RING_VIDEO_FILE_PATH + "/" + mMultimediaVO.getVideoName();//本地视频的绝对路径
        String ringFilePath = Constants.RING_AUDIO_FILE_PATH + "/" + mMultimediaVO.getAudioName();//本地音频的绝对路径
        String picFilePath = Constants.RING_IMAGE_FILE_PATH + "/" + mMultimediaVO.getPictureName();//本地图片的绝对路径
        //保存本地路径
        mMultimediaVO.setLocalVideoPath(videoFilePath);
        mMultimediaVO.setLocalAudioPath(ringFilePath);
        mMultimediaVO.setLocalPicturePath(picFilePath);

//        铃声相关 的Service
        Intent intent = new Intent(context, DownLoadVideoService.class);
        // With type still 0 the extra is left out, so the video service gets no type at all.
        if (type != 0) {
            intent.putExtra("type", type);
        }
        intent.setAction("RingVideoTask");
        intent.putExtra("mediaInfo", mMultimediaVO);
        context.startService(intent);

        Intent audioIntent = new Intent(context, DownLoadRingAudioService.class);
        audioIntent.setAction("RingAudioTask");
        audioIntent.putExtra("mediaInfo", mMultimediaVO);
        context.startService(audioIntent);

        Intent picIntent = new Intent(context, DownLoadImageService.class);
        picIntent.setAction("RingImageTask");
        picIntent.putExtra("mediaInfo", mMultimediaVO);
        context.startService(picIntent);
    }

    //网络异常，恢复button，提示用户
    public void ringNoneNet() {
        // Undoes only the click lock and the spin for the current type. The progress icon and the
        // percent label stay until the next update.
        switch (type) {
            case 1:
                mIvRing.setClickable(true);
                mIvRing.clearAnimation();
                break;
            case 2:
                mIvLock.setClickable(true);
                mIvLock.clearAnimation();
                break;
            case 3:
                mIvWallpaper.setClickable(true);
                mIvWallpaper.clearAnimation();
                break;
        }
        Toast.makeText(context, "网络连接不可用，请检查网络！", Toast.LENGTH_SHORT).show();
    }

    //视频下载中 处理动画
    public void ringVideoProgress(int progress) {
        // Spinner and click lock are set on the first progress call only. The flag is reset
        // when a download is started in setDownLoad.
        if (!isStartAnimation) {
            isStartAnimation = true;
            switch (type) {
                case 1:
                    mIvRing.setImageDrawable(context.getResources().getDrawable(R.drawable.set_progress));
                    mIvRing.setClickable(false);
                    mIvRing.startAnimation(rotate);
                    break;
                case 2:
                    mIvLock.setImageDrawable(context.getResources().getDrawable(R.drawable.set_progress));
                    mIvLock.setClickable(false);
                    mIvLock.startAnimation(rotate);
                    break;
                case 3:
                    mIvWallpaper.setImageDrawable(context.getResources().getDrawable(R.drawable.set_progress));
                    mIvWallpaper.setClickable(false);
                    mIvWallpaper.startAnimation(rotate);
                    break;
            }
        }
        // The label shows the raw percent, so a progress of 42 becomes "42%". Outside 1 to 3 the
        // type matches no case and nothing changes.
        switch (type) {
            case 1:
                mTvSetRing.setText(progress + "%");
                break;
            case 2:
                mTvSetLockScreen.setText(progress + "%");
                break;
            case 3:
                mTvSetWallpepar.setText(progress + "%");
                break;
        }
    }


    //视频下载完成，处理动画过渡效果
    public void ringVideoComplete(boolean fileExisted) {
        // The button stays unclickable after completion, whether the file was new or already there.
        switch (type) {
            case 1:
                mIvRing.setClickable(false);
                break;
            case 2:
                mIvLock.setClickable(false);
                break;
            case 3:
                mIvWallpaper.setClickable(false);
                break;
        }
        // A file that already exists skips real progress, so a short simulated progress run is
        // shown first. A fresh download has already shown its progress and goes straight to the
        // finished state.
        if (fileExisted) {
            startTransitionAnimation();
        } else {
            completeViewStatus();
        }
    }

    private void startTransitionAnimation() {
        switch (type) {
            case 1:
                mIvRing.setImageDrawable(context.getResources().getDrawable(R.drawable.set_progress));
                mIvRing.startAnimation(rotate);
                break;
            case 2:
                mIvLock.setImageDrawable(context.getResources().getDrawable(R.drawable.set_progress));
                mIvLock.startAnimation(rotate);
                break;
            case 3:
                mIvWallpaper.setImageDrawable(context.getResources().getDrawable(R.drawable.set_progress));
                mIvWallpaper.startAnimation(rotate);
                break;
        }

        // An 800 ms countdown ticking about every 10 ms. Each tick turns the remaining time into a
        // rising percentage.
        new CountDownTimer(800, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // proge is the share of time left. At 600 ms left it is 75, so the label shows
                // 25%. At 200 ms left it is 25, so the label shows 75%.
                int proge = (int) ((millisUntilFinished / 800f) * 100);
                switch (type) {
                    case 1:
                        mTvSetRing.setText((100 - proge) + "%");
                        break;
                    case 2:
                        mTvSetLockScreen.setText((100 - proge) + "%");
                        break;
                    case 3:
                        mTvSetWallpepar.setText((100 - proge) + "%");
                        break;
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the spinner is replaced by the finished state, the same
                // one a fresh download reaches directly.
                completeViewStatus();
            }
        }.start();
    }

    private void completeViewStatus() {
        // Stops the spin, sets the "current" label and restores the normal icon. Only ringtone and
        // lock screen show a success toast. The button stays unclickable, as set in
        // ringVideoComplete.
        switch (type) {
            case 1:
                mIvRing.clearAnimation();
                mTvSetRing.setText("当前来电");
                mIvRing.setImageDrawable(context.getResources().getDrawable(R.drawable.video_ring));
                Toast.makeText(context, "铃声设置成功", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                mIvLock.clearAnimation();
                mTvSetLockScreen.setText("当前锁屏");
                mIvLock.setImageDrawable(context.getResources().getDrawable(R.drawable.video_lock_screen));
                Toast.makeText(context, "锁屏设置成功", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                mIvWallpaper.clearAnimation();
                mTvSetWallpepar.setText("当前壁纸");
                mIvWallpaper.setImageDrawable(context.getResources().getDrawable(R.drawable.video_wallpaper));
                break;
        }
    }

    /**
     * 统计 1.彩铃设置 2.锁屏设置 3.默认壁纸设置
     */
    public void onBehaviorStatistics(int userId, int operationCode, int operationValue, int multimediaId) {

        // Every caller passes 4 as the operationCode. Both callbacks are empty, so the request is
        // fire-and-forget, and a failure is neither shown nor retried.
        RingRequestManager.getInstance().ringUserOperation(userId, operationCode, operationValue, multimediaId, new NetworkCallback<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response, String data) {

            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    public boolean isHaveDownLoad() {
        // Dereferences mMultimediaVO without a check. The only callers reach it after
        // onViewClicked has already returned on a null item.
        return RingDBManager.getCurrentRingInfo(mMultimediaVO.getMultimediaId()) != null;
    }
}
