// Stand-in for Umeng share, old API (umeng_social_sdk 4.x, com.umeng.socialize.controller/sso/weixin): not served on Maven
// Central, and it hands content to the WeChat/QQ/Weibo apps through their SDKs, which are not here either; answers as a phone
// without those apps would. WeChat chats, or WeChat moments after setToCircle(true).
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {
    private boolean toCircle;

    public UMWXHandler(Context context, String appId, String appSecret) {
        super(SHARE_MEDIA.WEIXIN.getShowWord(), SHARE_MEDIA.WEIXIN.getAppPackage());
    }

    public void setToCircle(boolean toCircle) {
        this.toCircle = toCircle;
    }

    /** The real one toasts while it shrinks a large image; no image is shrunk here. */
    public void showCompressToast(boolean show) {
    }

    @Override
    public String getPlatformName() {
        return toCircle ? SHARE_MEDIA.WEIXIN_CIRCLE.getShowWord() : super.getPlatformName();
    }
}
