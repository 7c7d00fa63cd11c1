/*
 * Shows and dismisses a single app-wide spinner dialog held in a static field, so only one such
 * dialog exists at a time.
 */
package com.pelvavio.vring.Util;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogUtil {

    /**
     * One shared dialog; showing again first dismisses an earlier dialog.
     */
    public static ProgressDialog Progressdialog = null;

    public static void showProgressDialog(Context context) {

        // Dismissing first keeps only one dialog on screen; this step does not use the context
        // argument.
        dismissProgressdialog(context);
        Progressdialog = new ProgressDialog(context);
        Progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);  //设置ProgressDialog模式
        Progressdialog.setMessage("Loading...");
        //是否可以取消
        Progressdialog.setCancelable(true);
        Progressdialog.show();
    }

    public static void dismissProgressdialog(Context context) {
        if (Progressdialog != null) {
            Progressdialog.dismiss();
            // Clearing the field makes repeated dismiss calls do nothing.
            Progressdialog = null;
        }

    }
}
