// Stand-in for Umeng share, old API (umeng_social_sdk 4.x, com.umeng.socialize.controller/sso/weixin): not served on Maven
// Central, and it hands content to the WeChat/QQ/Weibo apps through their SDKs, which are not here either; answers as a phone
// without those apps would. The text, title, image and link shared to one platform.
package com.umeng.socialize.media;

public abstract class BaseShareContent {
    private final String platformName;
    private String shareContent;
    private String title;
    private UMImage shareImage;
    private String targetUrl;

    protected BaseShareContent(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareImage(UMImage shareImage) {
        this.shareImage = shareImage;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /** Title, text and link as one message. */
    public String toText() {
        StringBuilder body = new StringBuilder();
        for (String part : new String[] {title, shareContent, targetUrl}) {
            if (part != null) {
                body.append(part).append('\n');
            }
        }
        return body.toString().trim();
    }
}
