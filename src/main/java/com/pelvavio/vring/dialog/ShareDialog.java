package com.pelvavio.vring.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Share sheet of the video preview. PreviewVideoActivity keeps a field of this type but never
 * opens it.
 */
public class ShareDialog extends Dialog {

    public ShareDialog(Context context) {
        super(context);
    }
}
