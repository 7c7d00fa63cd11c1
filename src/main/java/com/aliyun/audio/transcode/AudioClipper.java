/*
 * Cuts a time range out of an audio file and re-encodes it as hardware AAC through the native
 * transcoder, blocking the calling thread until the run ends. transcodeSegment configures the
 * transcoder, registers a TranscodeEventBridge and starts it. It then waits on a one-shot latch
 * that the bridge counts down on the main looper from onExit or onError. Afterwards it reads the
 * volatile failed flag, which onError sets.
 */
package com.aliyun.audio.transcode;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.common.utils.FileUtils;
import com.duanqu.transcode.NativeTranscode;
import com.media.params.AudioCodecType;
import com.media.params.ExtraParamKey;

import java.util.concurrent.CountDownLatch;

public class AudioClipper {
    NativeTranscode transcoder = new NativeTranscode();
    CountDownLatch finishLatch;
    volatile boolean failed;
    private String tempDir = FileUtils.getTempDirectoryPath();
    Handler mainHandler;

    public AudioClipper(){
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public boolean transcodeSegment(String sourcePath,
                                    String outputPath,
                                    long startTime,
                                    long duration){
        // A fresh latch and a reset flag on each call mean a call waits only for its own run.
        finishLatch = new CountDownLatch(1);
        failed = false;
        transcoder.setExtraParam(ExtraParamKey.AudioCodecIdKey.key(), AudioCodecType.HardwareAAC.value());
        // times are given in milliseconds, the native transcoder expects microseconds
        transcoder.setElementParam(sourcePath, startTime * 1000, (startTime + duration) * 1000, 0L, 0, 0, 0, 0, 0);
        transcoder.init(0, 1, 0, 0, outputPath, tempDir);

        transcoder.setCallback(new TranscodeEventBridge(this));
        int ret = transcoder.start();
        // A negative start code returns at once without waiting, since no callback is expected.
        if (ret < 0) {
            return false;
        }
        try {
            finishLatch.await();
        }catch (InterruptedException e){
            e.printStackTrace();
            Thread.currentThread().interrupt();
            return false;
        }

        // An error reported through onError counts as a failed transcode.
        return !failed;
    }

    /**
     * Frees the native transcoder; the instance should not be used for another segment afterwards.
     */
    public void release(){
        this.transcoder.dispose();
    }
}
