/*
 * Routes image loading through two libraries: Glide fills plain ImageViews or hands a
 * centre-cropped Bitmap to a callback, and Fresco fills SimpleDraweeViews, optionally through a
 * box-blur postprocessor. No state is kept between calls, and each request is tied to the context
 * or view passed in.
 */
package com.pelvavio.vring.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.pelvavio.vring.R;

/**
 * @Package: com.pelvavio.vring.common.utils
 * @ClassName: ImageLoader
 * @Description: 图片加载统一入口
 */

public class ImageLoader {



    public static void loadImage(Context context, ImageView imageView, String imageUrl) {
        // skipMemoryCache(false) keeps Glide's memory cache in use for this request.
        Glide.with(context)
                .load(imageUrl)
                .skipMemoryCache(false)
                .into(imageView);
    }

    public static void loadUserFaceImage(Context context, ImageView imageView, String imageUrl) {
        // The default face shows both while loading and for a null URL; dontAnimate drops the fade
        // so the real image replaces the placeholder at once.
        Glide.with(context)
                .load(imageUrl)
                .asBitmap()
                .skipMemoryCache(false)
                .placeholder(R.drawable.default_user_face)
                .fallback(R.drawable.default_user_face)
                .dontAnimate()
                .into(imageView);
    }

    public static void frescoLoadImage(SimpleDraweeView img,String imgUrl){
        img.setImageURI(imgUrl);
    }
    /**
     * 设置图片高斯模糊
     */
    public static void showUrlBlur(SimpleDraweeView draweeView, String url, int iterations, int blurRadius) {
        // Exceptions from parsing the URL or building the request are printed, and the view keeps
        // whatever it showed before.
        try {
            ImageRequest request = ImageRequestBuilder
                    //传入url 地址
                    .newBuilderWithSource(Uri.parse(url))
                    //实现高斯模糊
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(iterations, blurRadius))
                    .build();

            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    //复用旧的 controller
                    .setOldController(draweeView.getController())
                    //传入包含高斯模糊的请求
                    .setImageRequest(request)
                    .build();
            //对图片进行高斯模糊处理
            draweeView.setController(controller);
        }catch (Exception e){
            e.printStackTrace();
        }


    }


    /**
     * 外部获取图像Bitmap
     */
    public static void  getImageBitmap(Context context,String imageUrl, final GetBitmapCallback callback) {
        // Only success is handled: a failed load never calls the callback, so callers must not
        // wait on it.
        Glide.with(context)
                .load(imageUrl)
                .asBitmap()
                .centerCrop()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                      callback.onSuccess(resource);
                    }
                });

     }

    /**
     * Implemented by callers of getImageBitmap; onSuccess receives the loaded, centre-cropped
     * bitmap.
     */
    public interface GetBitmapCallback {

        void onSuccess(Bitmap bitmap);
    }
}
