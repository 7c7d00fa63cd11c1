package com.pelvavio.vring.common.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the system screens where the user grants this app's permissions. The specific jumps throw
 * (ActivityNotFoundException) when the device has no such screen; callers then fall back to
 * vivo_secure_main or ApplicationInfo, which never throw.
 */
public class JumpPermissionManagement {

    /**
     * The permission editor of the ROM (MIUI, Flyme), else the app details screen.
     */
    public static void GoToSetting(Activity activity) {
        String maker = Build.MANUFACTURER.toLowerCase();
        Intent intent;
        if (maker.contains("xiaomi")) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", activity.getPackageName());
        } else if (maker.contains("meizu")) {
            intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.putExtra("packageName", activity.getPackageName());
        } else {
            intent = detailsIntent(activity);
        }
        activity.startActivity(intent);
    }

    public static void goToContactSetting(Activity activity) {
        GoToSetting(activity);
    }

    /**
     * The autostart manager of the ROM (MIUI, EMUI), else the app details screen.
     */
    public static void goToBootSetting(Activity activity) {
        String maker = Build.MANUFACTURER.toLowerCase();
        Intent intent;
        if (maker.contains("xiaomi")) {
            intent = new Intent().setComponent(new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"));
        } else if (maker.contains("huawei")) {
            intent = new Intent().setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"));
        } else {
            intent = detailsIntent(activity);
        }
        activity.startActivity(intent);
    }

    /**
     * The vivo security centre (i Manager); the app details screen when it is not installed.
     */
    public static void vivo_secure_main(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
        activity.startActivity(intent != null ? intent : detailsIntent(activity));
    }

    /**
     * The app details screen of the system settings.
     */
    public static void ApplicationInfo(Activity activity) {
        activity.startActivity(detailsIntent(activity));
    }

    private static Intent detailsIntent(Activity activity) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", activity.getPackageName(), null));
    }
}
