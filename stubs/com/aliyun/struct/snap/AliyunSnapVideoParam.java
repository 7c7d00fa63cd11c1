// Stand-in for the Aliyun short-video SDK's com.aliyun.struct.snap.AliyunSnapVideoParam: not served on Maven
// Central. The settings DIYActivity gives the recorder/cropper, built with its Builder and passed in the crop
// screen's intent. The stand-in cropper (com.aliyun.demo.crop.AliyunVideoCrop) has no camera, beauty filter or
// encoder, so of these it applies the clip lengths (getMinVideoDuration, getMinCropDuration, getMaxVideoDuration);
// the others are kept.
package com.aliyun.struct.snap;

import com.aliyun.struct.common.ScaleMode;
import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;

import java.io.Serializable;

public class AliyunSnapVideoParam implements Serializable {

    private int resolutionMode;
    private int ratioMode;
    private int recordMode;
    private int beautyLevel;
    private boolean beautyStatus;
    private CameraType cameraType;
    private FlashType flashType;
    private boolean needClip;
    private int maxDuration;
    private int minDuration;
    private VideoQuality videoQuality;
    private int gop;
    private int minVideoDuration;
    private int maxVideoDuration;
    private int minCropDuration;
    private int frameRate;
    private boolean cropUseGPU;
    private ScaleMode cropMode;
    private int sortMode;

    /** Shortest video, in ms, the cropper accepts. */
    public int getMinVideoDuration() {
        return minVideoDuration;
    }

    /** Shortest clip, in ms, the cropper cuts. */
    public int getMinCropDuration() {
        return minCropDuration;
    }

    /** Longest clip, in ms, the cropper hands back. */
    public int getMaxVideoDuration() {
        return maxVideoDuration;
    }

    public static class Builder {
        private final AliyunSnapVideoParam p = new AliyunSnapVideoParam();

        public Builder setResolutionMode(int v) { p.resolutionMode = v; return this; }

        public Builder setRatioMode(int v) { p.ratioMode = v; return this; }

        public Builder setRecordMode(int v) { p.recordMode = v; return this; }

        public Builder setBeautyLevel(int v) { p.beautyLevel = v; return this; }

        public Builder setBeautyStatus(boolean v) { p.beautyStatus = v; return this; }

        public Builder setCameraType(CameraType v) { p.cameraType = v; return this; }

        public Builder setFlashType(FlashType v) { p.flashType = v; return this; }

        public Builder setNeedClip(boolean v) { p.needClip = v; return this; }

        public Builder setMaxDuration(int v) { p.maxDuration = v; return this; }

        public Builder setMinDuration(int v) { p.minDuration = v; return this; }

        public Builder setVideoQuality(VideoQuality v) { p.videoQuality = v; return this; }

        public Builder setGop(int v) { p.gop = v; return this; }

        public Builder setMinVideoDuration(int v) { p.minVideoDuration = v; return this; }

        public Builder setMaxVideoDuration(int v) { p.maxVideoDuration = v; return this; }

        public Builder setMinCropDuration(int v) { p.minCropDuration = v; return this; }

        public Builder setFrameRate(int v) { p.frameRate = v; return this; }

        public Builder setCropUseGPU(boolean v) { p.cropUseGPU = v; return this; }

        public Builder setCropMode(ScaleMode v) { p.cropMode = v; return this; }

        public Builder setSortMode(int v) { p.sortMode = v; return this; }

        public AliyunSnapVideoParam build() {
            return p;
        }
    }
}
