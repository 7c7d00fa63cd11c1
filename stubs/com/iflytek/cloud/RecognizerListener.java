// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, Msc.jar): not served on Maven Central; the real SDK is a
// cloud recogniser with native code. Callbacks of one listening session, delivered on the main thread.
package com.iflytek.cloud;

import android.os.Bundle;

public interface RecognizerListener {
    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
