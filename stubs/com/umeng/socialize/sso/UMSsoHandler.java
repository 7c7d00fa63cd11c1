// Stand-in for Umeng share, old API (umeng_social_sdk 4.x, com.umeng.socialize.controller/sso/weixin): not served on Maven
// Central, and it hands content to the WeChat/QQ/Weibo apps through their SDKs, which are not here either; answers as a phone
// without those apps would. A platform handler: which platform (name, app package) joins the share panel.
package com.umeng.socialize.sso;

import com.umeng.socialize.controller.UMSocialService;

public abstract class UMSsoHandler {
    private final String platformName;
    private final String appPackage;

    protected UMSsoHandler(String platformName, String appPackage) {
        this.platformName = platformName;
        this.appPackage = appPackage;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    /** Puts this platform on the share panel of every share service. */
    public void addToSocialSDK() {
        UMSocialService.CONFIG.setSsoHandler(this);
    }
}
