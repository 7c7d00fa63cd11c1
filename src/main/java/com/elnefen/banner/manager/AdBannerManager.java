package com.elnefen.banner.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elnefen.banner.AdPageInfo;
import com.elnefen.banner.AdPlayBanner;

/**
 * Builds and removes the banner's page views: an image loaded with Glide that reports a click
 * on it, with its page, to the AdPlayListener.
 */
public class AdBannerManager {

    private static AdBannerManager instance;

    private AdPlayBanner.AdPlayListener adPlayListener;

    private AdBannerManager() {
    }

    public static synchronized AdBannerManager getInstance() {
        if (instance == null) {
            instance = new AdBannerManager();
        }
        return instance;
    }

    public void setAdPlayListener(AdPlayBanner.AdPlayListener listener) {
        this.adPlayListener = listener;
    }

    /**
     * Adds the view of one page to the pager and returns it. position is the page's index in the
     * banner's list.
     */
    public View createItemView(ViewGroup container, Context context, final AdPageInfo info, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(context).load(info.getPicUrl()).centerCrop().into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adPlayListener != null) {
                    adPlayListener.onPageClick(info, position);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    public void destroyItemView(ViewGroup container, Object object) {
        container.removeView((View) object);
    }
}
