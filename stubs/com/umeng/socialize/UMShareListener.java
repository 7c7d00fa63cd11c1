// Stand-in for Umeng share (com.umeng.socialize, umeng_social_sdk): not served on Maven Central, and it hands content
// to the WeChat/QQ/Weibo apps through their SDKs, which are not here either. Outcome of one share.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
