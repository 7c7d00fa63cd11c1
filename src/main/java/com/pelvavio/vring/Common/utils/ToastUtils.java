/*
 * Shows messages through a single Toast built lazily on first use and then reused, so each call
 * replaces the shown text rather than queueing a new toast.
 */
package com.pelvavio.vring.common.utils;

import android.widget.Toast;

import com.pelvavio.vring.application.MyApplication;

public class ToastUtils {

    private static Toast mToast;

    private static void initToast() {
        // Every message shows with LENGTH_LONG, since later calls only change the text.
        mToast = Toast.makeText(MyApplication.getAppContext(), "", Toast.LENGTH_LONG);
    }

    public static void showSuccessMsg(String msg){
        if (mToast == null){
            initToast();
        }
        mToast.setText(msg);
        mToast.show();
    }

    public static void showErrorMsg(String msg){
        if (mToast == null){
            initToast();
        }
        mToast.setText(msg);
        mToast.show();
    }

    public static void showWarningMsg(String msg){
        if (mToast == null){
            initToast();
        }
        mToast.setText(msg);
        mToast.show();
    }
}
