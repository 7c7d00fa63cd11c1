// Stand-in for xUtils 2 (com.lidroid.xutils; not served on Maven Central): image loading handed on to Glide 3.
package com.lidroid.xutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class BitmapUtils {
    private final Context context;
    private int loadingImage;
    private int loadFailedImage;

    public BitmapUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public BitmapUtils configDefaultLoadingImage(int resId) {
        loadingImage = resId;
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(int resId) {
        loadFailedImage = resId;
        return this;
    }

    public void display(ImageView view, String uri) {
        DrawableRequestBuilder<String> request = requests().load(uri);
        if (loadingImage != 0) request = request.placeholder(loadingImage);
        if (loadFailedImage != 0) request = request.error(loadFailedImage);
        request.into(view);
    }

    /** Drops the images held in memory (the disk cache is left for Glide to manage). */
    public void clearCache() {
        Glide.get(context).clearMemory();
    }

    public void pauseTasks() {
        requests().pauseRequests();
    }

    public void resumeTasks() {
        requests().resumeRequests();
    }

    private RequestManager requests() {
        return Glide.with(context);
    }
}
