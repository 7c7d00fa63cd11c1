// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, Msc.jar): not served on Maven Central; the real SDK is a
// cloud recogniser with native code. Told when a recogniser is ready; code 0 is success.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
