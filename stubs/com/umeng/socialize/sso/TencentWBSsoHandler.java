// Stand-in for Umeng share, old API (umeng_social_sdk 4.x, com.umeng.socialize.controller/sso/weixin): not served on Maven
// Central, and it hands content to the WeChat/QQ/Weibo apps through their SDKs, which are not here either; answers as a phone
// without those apps would. Tencent Weibo.
package com.umeng.socialize.sso;

public class TencentWBSsoHandler extends UMSsoHandler {
    public static final String NAME = "腾讯微博";
    public static final String APP_PACKAGE = "com.tencent.WBlog";

    public TencentWBSsoHandler() {
        super(NAME, APP_PACKAGE);
    }
}
