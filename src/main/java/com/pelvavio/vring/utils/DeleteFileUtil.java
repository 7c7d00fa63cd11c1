package com.pelvavio.vring.utils;

import java.io.File;

/**
 * Deletes downloaded or made files.
 */
public class DeleteFileUtil {

    /**
     * True when the file existed and is gone; null, empty, missing or directory paths give false.
     */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
