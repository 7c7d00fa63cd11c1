/* Stand-in for libstonevoicer.so, the app's voice-effect library on top of FMOD (not served; ARM-only native
 * code). It exports the JNI functions of com.pelvavio.vring.common.VoicerUtils:
 *   static native void fix(String path, int mode)   plays the recording at path with an effect
 *   static native void stopAudio()                   stops that playback
 * This host has no FMOD engine and no sound output, so fix reads the recording through from start to end as a
 * player would consume it (nothing is heard) and returns when it is done or stopAudio was called; it changes no
 * file and never throws. */
#include <jni.h>
#include <stdio.h>

static volatile int stop_requested = 0;

JNIEXPORT void JNICALL Java_com_pelvavio_vring_common_VoicerUtils_fix(JNIEnv *env, jclass cls, jstring path, jint mode)
{
    const char *cpath;
    FILE *f;
    char buf[4096];
    (void) cls;
    (void) mode;
    if (path == NULL) {
        return;
    }
    cpath = (*env)->GetStringUTFChars(env, path, NULL);
    if (cpath == NULL) {
        return;
    }
    stop_requested = 0;
    f = fopen(cpath, "rb");
    if (f != NULL) {
        while (!stop_requested && fread(buf, 1, sizeof buf, f) == sizeof buf) {
        }
        fclose(f);
    }
    (*env)->ReleaseStringUTFChars(env, path, cpath);
}

JNIEXPORT void JNICALL Java_com_pelvavio_vring_common_VoicerUtils_stopAudio(JNIEnv *env, jclass cls)
{
    (void) env;
    (void) cls;
    stop_requested = 1;
}
