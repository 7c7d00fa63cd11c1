// Stand-in for the Aliyun short-video SDK's audio codec choices (com.media.params): not served on Maven Central.
// The value is what NativeTranscode.setExtraParam receives for ExtraParamKey.AudioCodecIdKey.
package com.media.params;

public enum AudioCodecType {
    HardwareAAC(1);

    private final int value;

    AudioCodecType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
