// Stand-in for the Aliyun short-video SDK's transcoder parameter keys (com.media.params): not served on Maven
// Central. Keys name the extra parameters given to com.duanqu.transcode.NativeTranscode.setExtraParam.
package com.media.params;

public enum ExtraParamKey {
    AudioCodecIdKey("audio_codec_id");

    private final String key;

    ExtraParamKey(String key) {
        this.key = key;
    }

    public String key() {
        return key;
    }
}
