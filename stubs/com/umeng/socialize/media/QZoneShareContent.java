// Stand-in for Umeng share, old API (umeng_social_sdk 4.x, com.umeng.socialize.controller/sso/weixin): not served on Maven
// Central, and it hands content to the WeChat/QQ/Weibo apps through their SDKs, which are not here either; answers as a phone
// without those apps would. What goes to QZONE.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QZoneShareContent extends BaseShareContent {
    public QZoneShareContent() {
        super(SHARE_MEDIA.QZONE.getShowWord());
    }
}
