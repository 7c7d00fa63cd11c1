// Stand-in for the Aliyun short-video SDK's com.aliyun.common.utils.FileUtils: not served on Maven Central.
// Only the temp directory the transcoder works in is asked for: the JVM/app temp directory.
package com.aliyun.common.utils;

import java.io.File;

public class FileUtils {

    public static String getTempDirectoryPath() {
        File dir = new File(System.getProperty("java.io.tmpdir"));
        dir.mkdirs();
        return dir.getPath();
    }
}
