// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, Msc.jar): not served on Maven Central; the real SDK is a
// cloud recogniser with native code. One recognition result, as the JSON text the SDK answers with.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
