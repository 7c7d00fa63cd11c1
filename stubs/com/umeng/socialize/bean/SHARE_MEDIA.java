// Stand-in for Umeng share (com.umeng.socialize, umeng_social_sdk): not served on Maven Central, and it hands content
// to the WeChat/QQ/Weibo apps through their SDKs, which are not here either. The platforms the app offers, each with the package of
// the app that shares to it.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm", "微信"),
    WEIXIN_CIRCLE("com.tencent.mm", "微信朋友圈"),
    QQ("com.tencent.mobileqq", "QQ"),
    QZONE("com.tencent.mobileqq", "QQ空间"),
    SINA("com.sina.weibo", "新浪微博");

    private final String appPackage;
    private final String showWord;

    SHARE_MEDIA(String appPackage, String showWord) {
        this.appPackage = appPackage;
        this.showWord = showWord;
    }

    /** Package of the app that shares to this platform. */
    public String getAppPackage() {
        return appPackage;
    }

    public String getShowWord() {
        return showWord;
    }
}
