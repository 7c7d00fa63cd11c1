// Stand-in for Umeng share (com.umeng.socialize, umeng_social_sdk): not served on Maven Central, and it hands content
// to the WeChat/QQ/Weibo apps through their SDKs, which are not here either. A WeChat mini-program page to share; url is the page
// shown where mini programs are not supported.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
