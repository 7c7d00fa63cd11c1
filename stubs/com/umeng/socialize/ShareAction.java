// Stand-in for Umeng share (com.umeng.socialize, umeng_social_sdk): not served on Maven Central, and it hands content
// to the WeChat/QQ/Weibo apps through their SDKs, which are not here either. open() shows the share board (a list dialog of the
// display list) and tells the board listener which entry was picked. share() answers as a phone does: when the
// platform's app is not installed, onError with "not installed"; when it is, the text and link go to that app with
// an ACTION_SEND intent and onResult follows.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity activity;
    private String text;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private ShareBoardlistener boardListener;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        final SHARE_MEDIA[] list = displayList;
        String[] names = new String[list.length];
        for (int i = 0; i < list.length; i++) {
            names[i] = list[i].getShowWord();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SHARE_MEDIA picked = list[which];
                        if (boardListener != null) {
                            boardListener.onclick(new SnsPlatform(picked), picked);
                        } else {
                            setPlatform(picked).share();
                        }
                    }
                })
                .show();
    }

    public void share() {
        SHARE_MEDIA target = platform;
        if (target == null) {
            return;
        }
        if (callback != null) {
            callback.onStart(target);
        }
        if (!installed(target.getAppPackage())) {
            if (callback != null) {
                callback.onError(target, new Throwable("2008 没有安装应用: " + target.getShowWord() + " not installed"));
            }
            return;
        }
        StringBuilder body = new StringBuilder();
        if (media != null && media.getTitle() != null) {
            body.append(media.getTitle()).append('\n');
        }
        if (media != null && media.getDescription() != null) {
            body.append(media.getDescription()).append('\n');
        }
        if (text != null && media == null) {
            body.append(text).append('\n');
        }
        if (media != null && media.toUrl() != null) {
            body.append(media.toUrl());
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.setPackage(target.getAppPackage());
        // Only plain text reaches the app here, and the media's thumbnail is never sent, while the
        // Umeng SDK hands the link to the platform's SDK together with its image.
        send.putExtra(Intent.EXTRA_TEXT, body.toString().trim());
        try {
            activity.startActivity(send);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(target, e);
            }
            return;
        }
        if (callback != null) {
            // This is reported as soon as the send intent starts, before the user finishes in the
            // other app, and onCancel is never called here; the Umeng SDK reports the answer that
            // the platform gives back.
            callback.onResult(target);
        }
    }

    private boolean installed(String pkg) {
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
