// Stand-in for net.bither.util.NativeUtil (the Bither libjpeg-turbo JPEG compressor): not served on Maven Central
// and its compressor is an ARM native library. a(bitmap, path) saves the bitmap as a compressed JPEG file, here
// through the platform's Bitmap.compress.
package net.bither.util;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class NativeUtil {

    /** JPEG quality of the saved portrait. */
    private static final int QUALITY = 50;

    public static void a(Bitmap bitmap, String filePath) {
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            Log.e("NativeUtil", "cannot write " + filePath, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
