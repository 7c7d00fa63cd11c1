// Stand-in for the Aliyun short-video SDK's crop screen com.aliyun.demo.crop.AliyunVideoCrop: not served on Maven
// Central, and the real one is a video editor on native code. This screen lets the user pick a video with the
// system's content picker, cuts its first AliyunSnapVideoParam.getMaxVideoDuration() ms with the transcoder
// stand-in (isoparser, no re-encoding) and hands the file back like the SDK does: RESULT_OK with "result_type"
// 4001 and "crop_path". With no picker, a cancelled pick, a video shorter than getMinVideoDuration() or
// getMinCropDuration() ms (its MP4 movie header's duration) or a file that cannot be cut, it returns RESULT_CANCELED.
package com.aliyun.demo.crop;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.aliyun.struct.snap.AliyunSnapVideoParam;
import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.duanqu.transcode.NativeTranscode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AliyunVideoCrop extends Activity {

    private static final String EXTRA_PARAM = "aliyun_snap_video_param";
    private static final int REQUEST_PICK = 1;
    private static final int RESULT_TYPE_CROP = 4001;

    public static void startCropForResult(Activity activity, int requestCode, AliyunSnapVideoParam param) {
        Intent intent = new Intent(activity, AliyunVideoCrop.class);
        intent.putExtra(EXTRA_PARAM, param);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("video/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(pick, REQUEST_PICK);
            } catch (ActivityNotFoundException e) {
                cancel();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            cancel();
            return;
        }
        AliyunSnapVideoParam param = (AliyunSnapVideoParam) getIntent().getSerializableExtra(EXTRA_PARAM);
        final long maxMs = param != null && param.getMaxVideoDuration() > 0 ? param.getMaxVideoDuration() : Long.MAX_VALUE / 1000;
        final long minMs = param != null ? Math.max(param.getMinVideoDuration(), param.getMinCropDuration()) : 0;
        final Uri picked = data.getData();
        new Thread(new Runnable() {
            @Override
            public void run() {
                crop(picked, minMs, maxMs);
            }
        }, "AliyunVideoCrop").start();
    }

    private void crop(Uri picked, long minMs, long maxMs) {
        long now = System.currentTimeMillis();
        final File source = new File(getCacheDir(), "crop_source_" + now + ".mp4");
        final File output = new File(getCacheDir(), "crop_" + now + ".mp4");
        try {
            InputStream in = getContentResolver().openInputStream(picked);
            if (in == null) {
                throw new IOException("cannot open " + picked);
            }
            OutputStream out = new FileOutputStream(source);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException e) {
            source.delete();
            finishOnUi(null);
            return;
        }
        if (durationMs(source) < minMs) {
            source.delete();
            finishOnUi(null);
            return;
        }
        NativeTranscode transcode = new NativeTranscode();
        transcode.setElementParam(source.getPath(), 0L, maxMs * 1000, 0L, 0, 0, 0, 0, 0);
        transcode.init(0, 0, 0, 0, output.getPath(), getCacheDir().getPath());
        transcode.setCallback(new NativeTranscode.TranscodeCallback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onPartComplete(int index) {
            }

            @Override
            public void onRender() {
            }

            @Override
            public void onError(int code) {
                source.delete();
                finishOnUi(null);
            }

            @Override
            public void onExit(long code) {
                source.delete();
                finishOnUi(output.getPath());
            }
        });
        if (transcode.start() < 0) {
            source.delete();
            finishOnUi(null);
        }
    }

    /** The MP4's length from its movie header, or 0 when it has none. */
    private static long durationMs(File video) {
        try {
            IsoFile iso = new IsoFile(video.getPath());
            try {
                MovieHeaderBox head = iso.getMovieBox().getMovieHeaderBox();
                return head.getDuration() * 1000 / head.getTimescale();
            } finally {
                iso.close();
            }
        } catch (Exception e) {
            return 0;
        }
    }

    private void finishOnUi(final String cropPath) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (cropPath == null) {
                    cancel();
                    return;
                }
                Intent result = new Intent();
                result.putExtra("result_type", RESULT_TYPE_CROP);
                result.putExtra("crop_path", cropPath);
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
