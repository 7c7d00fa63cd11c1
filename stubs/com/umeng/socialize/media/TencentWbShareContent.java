// Stand-in for Umeng share, old API (umeng_social_sdk 4.x, com.umeng.socialize.controller/sso/weixin): not served on Maven
// Central, and it hands content to the WeChat/QQ/Weibo apps through their SDKs, which are not here either; answers as a phone
// without those apps would. What goes to Tencent Weibo: a video link.
package com.umeng.socialize.media;

import com.umeng.socialize.sso.TencentWBSsoHandler;

public class TencentWbShareContent extends BaseShareContent {
    public TencentWbShareContent(UMVideo video) {
        super(TencentWBSsoHandler.NAME);
        setTargetUrl(video.toUrl());
    }
}
