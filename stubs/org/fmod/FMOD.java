// Stand-in for FMOD's Java glue (org.fmod.FMOD from fmod.jar): not served on Maven Central, and the FMOD engine
// is a native sound library for Android devices. init/close only keep the context the engine would use for its
// audio output; the voice-effect natives themselves come from stubs/native (libfmod, libfmodL, libstonevoicer).
package org.fmod;

import android.content.Context;

public class FMOD {

    private static Context context;

    public static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static synchronized void close() {
        context = null;
    }
}
