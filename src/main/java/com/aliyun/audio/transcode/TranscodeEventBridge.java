package com.aliyun.audio.transcode;

import com.duanqu.transcode.NativeTranscode;

/**
 * Both onError and onExit release the waiting transcodeSegment call by counting down on the main
 * thread through the owner's handler; onError first marks the transcode as failed.
 */
class TranscodeEventBridge implements NativeTranscode.TranscodeCallback {
    final AudioClipper owner;
    TranscodeEventBridge(AudioClipper owner){
        this.owner = owner;
    }

    @Override
    public void onProgress(int i) {

    }

    @Override
    public void onPartComplete(int i) {

    }

    @Override
    public void onRender() {

    }

    @Override
    public void onError(int i) {
        this.owner.failed = true;
        this.owner.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The latch count is 1, so any later countdown has no effect.
                TranscodeEventBridge.this.owner.finishLatch.countDown();
            }
        });
    }

    @Override
    public void onExit(long l) {
        this.owner.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TranscodeEventBridge.this.owner.finishLatch.countDown();
            }
        });
    }
}
