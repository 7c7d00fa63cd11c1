/*
 * Gates calls to the Logger library behind the static isDebug flag and tags output with TAG. The
 * flag starts true, and init both registers a pretty-format Android adapter and sets the flag to
 * false, so after init every wrapper returns without logging unless isDebug is set to true again.
 */
package com.pelvavio.vring.common.utils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * @Package: com.pelvavio.vring.common.utils
 * @ClassName: LogUtils
 */

public class LogUtils {

    /**
     * Public and mutable, so any caller can switch every wrapper below on or off at runtime.
     */
    public static boolean isDebug = true;
    public final static String TAG = "M-Debug";

    public static void init() {
        Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder().tag(TAG).build()));
        isDebug = false;
    }

    public static void d(String message) {
        if(isDebug){
            Logger.d(message);
        }

    }

    public static void e(String message) {
        if (isDebug) {
            Logger.e(message);
        }
    }

    public static void i(String message) {
        if(isDebug){
            Logger.i(message);
        }
    }

    /**
     * format and arg go to Logger's formatting overloads, with arg as the single format argument.
     */
    public static void d(String format, Object arg) {
        if(isDebug){
            Logger.d(format,arg);
        }
    }

    public static void e(String format, Object arg) {
        if(isDebug){
            Logger.e(format,arg);
        }

    }

    public static void i(String format, Object arg) {
        if(isDebug){
            Logger.i(format,arg);
        }

    }

}
