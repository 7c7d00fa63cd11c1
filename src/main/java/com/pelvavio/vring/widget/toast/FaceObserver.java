package com.pelvavio.vring.widget.toast;

/**
 * 当用户执行操作时触发的回调
 */
public interface FaceObserver {

    //挂断回调
    void onHangup();
}
