// Stand-in for Umeng share (com.umeng.socialize, umeng_social_sdk): not served on Maven Central, and it hands content
// to the WeChat/QQ/Weibo apps through their SDKs, which are not here either. A video (by its URL) to share.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    public UMVideo(String url) {
        super(url);
    }
}
