// Stand-in for xUtils 2 (com.lidroid.xutils; not served on Maven Central): image loading handed on to Glide 3.
// Like xUtils it leaves the view's tag to the caller (lists keep row data there), so the image goes to a plain target
// that knows its view weakly; a newer display() on the same view cancels the older load.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class BitmapUtils {
    private static final Map<ImageView, SimpleTarget<GlideDrawable>> loads = new WeakHashMap<>();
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
        SimpleTarget<GlideDrawable> previous = loads.get(view);
        if (previous != null) Glide.clear(previous);
        loads.put(view, request.into(new ViewImage(view)));
    }

    private static class ViewImage extends SimpleTarget<GlideDrawable> {
        private final WeakReference<ImageView> view;

        ViewImage(ImageView view) {
            this.view = new WeakReference<>(view);
        }

        private void show(Drawable drawable) {
            ImageView v = view.get();
            if (v != null && drawable != null) v.setImageDrawable(drawable);
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            show(placeholder);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            show(errorDrawable);
        }

        @Override
        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
            show(resource);
            resource.start();
        }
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
