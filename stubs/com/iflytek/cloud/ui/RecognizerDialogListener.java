// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, Msc.jar): not served on Maven Central; the real SDK is a
// cloud recogniser with native code. Results and errors of the SDK's recognition dialog.
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {
    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);
}
