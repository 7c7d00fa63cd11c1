/*
 * Detects which of a fixed set of phone-management and security apps are installed and opens their
 * settings screens or a permission editor for this app's package. checkPermission walks the static
 * packageNames array through checkApkExist and returns the installed entries in array order. Each
 * start method builds an explicit Intent and calls startActivity on the given Activity. None of
 * them checks installation itself, so the target should first be confirmed with checkApkExist, or
 * startActivity throws ActivityNotFoundException. checkMiui reports whether the device
 * manufacturer string matches MANUFACTURER_XIAOMI exactly.
 */
package com.pelvavio.vring.common.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ReminderPermissionUtils {

    /**
     * 小米
     */
    public static final String MANUFACTURER_XIAOMI = "Xiaomi";

    /**
     * 华为
     */
    public static final String MANUFACTURER_HUAWEI = "HUAWEI";

    /**
     * 魅族
     */
    public static final String MANUFACTURER_MEIZU = "meizu";

    /**
     * 酷派
     */
    public static final String MANUFACTURER_YULONG = "YuLong";

    /**
     * 索尼
     */
    public static final String MANUFACTURER_SONY = "Sony";

    /**
     * 三星
     **/
    public static final String MANUFACTURER_SAMSUNG = "samsung";

    /**
     * LG
     */
    public static final String MANUFACTURER_LG = "LG";


    /**
     * 中兴
     */
    public static final String MANUFACTURER_ZTE = "ZTE";


    /**
     * 联想
     */
    public static final String MANUFACTURER_LENOVO = "LENOVO";

    /**
     * 乐视
     */
    public static final String MANUFACTURER_LETV = "Letv";


    /**
     * OPPO
     */
    public static final String MANUFACTURER_OPPO = "OPPO";

    /**
     * VIVO
     */
    public static final String MANUFACTURER_VIVO = "vivo";

    /**
     * Package names probed by checkPermission; their order sets the order of its result, and each
     * is tested only for installation, never against the device manufacturer.
     */
    private static final String  [] packageNames = {

            // 腾讯手机管家
            "com.tencent.qqpimsecure",
            // 360手机卫士
            "com.qihoo360.mobilesafe",
            // lbe安全大师
            "com.lbe.security",
            "cn.opda.a.phonoalbumshoushou",
            // cleanmaster
            "com.cleanmaster.mguard_cn",
            "com.anguanjia.safe",
            // 努比亚
            "cn.nubia.security",
            // 魅族
            "com.meizu.safe",
            // 华为
            "com.huawei.systemmanager",
            //绿色守护
            "com.oasisfeng.greenify",
            // VIVO
            "com.iqoo.secure",
            // 三星
            "com.samsung.android.sm",
            //锤子
            "com.smartisanos.securitycenter",
            //oppo
            "com.coloros.safecenter"
    };


    private String[] permissionPhoneList = new String[]{

            MANUFACTURER_XIAOMI, "Huawei", MANUFACTURER_OPPO, MANUFACTURER_VIVO

    };

    /**
     * Returns the installed entries of packageNames as a new list, which is empty when none are
     * present; the Activity is used only as a Context.
     */
    public static List<String> checkPermission(Activity activity) {

        List<String> pkNames = new ArrayList<>();

        for (int i = 0; i < packageNames.length; i++) {
            if (checkApkExist(activity, packageNames[i])) {
                // For this entry the reported name depends on the platform level: on API 24 (N) or
                // later the "_cn" suffixed name is added in its place, so callers see a different
                // string from the one probed.
                if(packageNames[i].equals("com.samsung.android.sm")){
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        pkNames.add("com.samsung.android.sm_cn");
                    }else{
                        pkNames.add(packageNames[i]);
                    }

                }else{
                    pkNames.add(packageNames[i]);
                }

            }
        }
        return pkNames;
    }

    public static boolean checkMiui() {
        // TextUtils.equals is case-sensitive and null-safe, so only a MANUFACTURER value exactly
        // equal to MANUFACTURER_XIAOMI returns true; a differently cased value returns false.
        if (android.text.TextUtils.equals(android.os.Build.MANUFACTURER, MANUFACTURER_XIAOMI)) {
            return true;
        }
        return false;
    }

    /**
     * packageName here is a flattened component in "package/class" form, where a class starting
     * with '.' is appended to the package; without a '/' unflattenFromString returns null.
     */
    public static void startSetting(Activity activity, String packageName) {
        Intent intent = new Intent();
        // NEW_TASK starts the target in its own task rather than on the caller's back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The extra names this app's package; whether it is read depends on the target activity.
        intent.putExtra("packageName", "com.pelvavio.vring");
        intent.setComponent(ComponentName.unflattenFromString(packageName));
        activity.startActivity(intent);
    }

    public static void startMiui(Activity activity, String packageName,String activityName) {
        // Unlike the other start methods, this one sets an action together with an explicit
        // component and no NEW_TASK flag, so the editor opens in the caller's task;
        // "extra_pkgname" names this app's package.
        Intent miuiIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        miuiIntent.setComponent(new ComponentName(packageName,
                activityName));
        miuiIntent.putExtra("extra_pkgname", "com.pelvavio.vring");
        activity.startActivity(miuiIntent);
    }

    /**
     * Same as startSetting, but it takes package and class separately, so no flattened string is
     * parsed and the component is never null.
     */
    public static void startSetting2(Activity activity, String packageName,String activityName) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("packageName", "com.pelvavio.vring");
        intent.setComponent(new ComponentName(packageName,activityName));
        activity.startActivity(intent);
    }

    /**
     * Opens a fixed, hard-coded component; this method and the two below differ only in that
     * target string.
     */
    public static void startGreenIfy(Activity activity){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(ComponentName.unflattenFromString("com.oasisfeng.greenify/.GreenifyActivity"));
        activity.startActivity(intent);
    }

    public static void startSm(Activity activity){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(ComponentName.unflattenFromString("com.samsung.android.sm/.app.dashboard.SmartManagerDashBoardActivity"));
        activity.startActivity(intent);
    }

    public static void startQQ(Activity activity){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(ComponentName.unflattenFromString("com.lbe.security/.ui.home.NewHomeActivity"));
        activity.startActivity(intent);
    }

    /**
     * Returns false for null or empty names without touching the PackageManager.
     */
    public static boolean checkApkExist(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            // GET_UNINSTALLED_PACKAGES also finds packages that were uninstalled but kept their
            // data, so such a package counts as present; only NameNotFoundException maps to false.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
