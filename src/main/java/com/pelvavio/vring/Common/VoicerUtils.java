/*
 * Wraps a native voice routine: fix takes an audio path plus one of the MODE constants, and
 * stopAudio halts playback.
 */
package com.pelvavio.vring.common;

public class VoicerUtils {

	public static final int MODE_NORMAL = 0;
	public static final int MODE_LUOLI = 1;
	public static final int MODE_DASHU = 2;
	public static final int MODE_JINGSONG = 3;
	public static final int MODE_GAOGUAI = 4;
	public static final int MODE_KONGLING = 5;

	static{
		// Loads the three native libraries in this order when the class first initializes; the
		// native methods below need them.
		System.loadLibrary("fmod");
		System.loadLibrary("fmodL");
		System.loadLibrary("stonevoicer");
	}

	public static native void fix(String path, int mode);

	public static native void stopAudio();
}
