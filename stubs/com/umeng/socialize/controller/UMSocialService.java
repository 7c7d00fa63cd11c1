// Stand-in for Umeng share, old API (umeng_social_sdk 4.x, com.umeng.socialize.controller/sso/weixin): not served on Maven
// Central, and it hands content to the WeChat/QQ/Weibo apps through their SDKs, which are not here either; answers as a phone
// without those apps would. openShare shows the panel of the added platforms (a list
// dialog); the picked one gets its content by an ACTION_SEND intent to its app, or a toast when that app is not installed.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UMSocialService {
    /** The platforms on the panel, shared by every service as in the SDK. */
    public static final Config CONFIG = new Config();
    private final Map<String, BaseShareContent> contents = new LinkedHashMap<>();

    UMSocialService() {
    }

    public Config getConfig() {
        return CONFIG;
    }

    public void setShareMedia(BaseShareContent content) {
        contents.put(content.getPlatformName(), content);
    }

    public void openShare(final Activity activity, boolean forceShare) {
        final List<UMSsoHandler> panel = CONFIG.panel();
        String[] names = new String[panel.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = panel.get(i).getPlatformName();
        }
        new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                share(activity, panel.get(which));
            }
        }).show();
    }

    private void share(Activity activity, UMSsoHandler platform) {
        BaseShareContent content = contents.get(platform.getPlatformName());
        try {
            activity.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(platform.getAppPackage());
            activity.startActivity(send.putExtra(Intent.EXTRA_TEXT, content == null ? "" : content.toText()));
        } catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
            Toast.makeText(activity, "没有安装" + platform.getPlatformName(), Toast.LENGTH_SHORT).show();
        }
    }

    public static class Config {
        private final Map<String, UMSsoHandler> handlers = new LinkedHashMap<>();
        private final Set<String> removed = new HashSet<>();

        public synchronized void removePlatform(SHARE_MEDIA... platforms) {
            for (SHARE_MEDIA platform : platforms) {
                removed.add(platform.getShowWord());
            }
        }

        public synchronized void setSsoHandler(UMSsoHandler handler) {
            handlers.put(handler.getPlatformName(), handler);
        }

        synchronized List<UMSsoHandler> panel() {
            List<UMSsoHandler> list = new ArrayList<>();
            for (UMSsoHandler handler : handlers.values()) {
                if (!removed.contains(handler.getPlatformName())) {
                    list.add(handler);
                }
            }
            return list;
        }
    }
}
