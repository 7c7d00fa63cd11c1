package com.pelvavio.vring.Util;

import android.content.Context;
import android.os.Build;
import android.telecom.TelecomManager;
import android.util.Log;

/**
 * Answers or ends the ringing call through the telecom service (needs ANSWER_PHONE_CALLS; on
 * systems that refuse it the call is left as it is).
 */
public class PhoneUtils {
    private static final String TAG = "PhoneUtils";

    public static void answerRingingCall(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        try {
            TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            if (telecom != null) {
                telecom.acceptRingingCall();
            }
        } catch (SecurityException e) {
            Log.w(TAG, "answer refused", e);
        }
    }

    public static boolean endCall(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        try {
            TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            return telecom != null && telecom.endCall();
        } catch (SecurityException e) {
            Log.w(TAG, "end call refused", e);
            return false;
        }
    }
}
