/*
 * Finds which packages from a fixed list are installed on the device, and opens activities in
 * other apps by naming their component explicitly. checkPermission passes each entry of
 * packageNames to checkApkExist and returns the installed ones in list order. The start methods
 * each build an Intent, sometimes add this app's package name as an extra, and start it from the
 * given Activity. startActivity throws ActivityNotFoundException when the named component is not
 * on the device, and none of these methods catch it.
 */
package com.pelvavio.vring.common.utils.reminder;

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
	 * Build.MANUFACTURER is compared against these with TextUtils.equals, which is case-sensitive,
	 * so the exact casing of each constant matters.
	 */
	public static final String MANUFACTURER_VIVO = "vivo";
	public static final String MANUFACTURER_HUAWEI = "HUAWEI";
	public static final String MANUFACTURER_MEIZU = "Meizu";
	public static final String MANUFACTURER_XIAOMI = "Xiaomi";
	public static final String MANUFACTURER_SONY = "Sony";
	public static final String MANUFACTURER_OPPO = "OPPO";
	public static final String MANUFACTURER_LG = "LG";
	public static final String MANUFACTURER_LETV = "Letv";
	public static final String MANUFACTURER_SAMSUNG = "samsung";
	public static final String MANUFACTURER_LENOVO = "LENOVO";
	public static final String MANUFACTURER_ZTE = "ZTE";
	public static final String MANUFACTURER_YULONG = "YuLong";

	/**
	 * Instance field, so it is reachable only through an object of this otherwise static class;
	 * its second entry is a literal whose casing differs from MANUFACTURER_HUAWEI.
	 */
	private String[] permissionPhoneList = { MANUFACTURER_XIAOMI,
			"Huawei", MANUFACTURER_OPPO, MANUFACTURER_VIVO };

	/**
	 * The scan order here is the order of the list that checkPermission returns.
	 */
	private static final String[] packageNames = {
			"com.tencent.qqpimsecure",
			"com.qihoo360.mobilesafe",
			"com.lbe.security",
			"cn.opda.a.phonoalbumshoushou",
			"com.cleanmaster.mguard_cn",
			"com.anguanjia.safe",
			"cn.nubia.security",
			"com.meizu.safe",
			"com.huawei.systemmanager",
			"com.oasisfeng.greenify",
			"com.iqoo.secure",
			"com.samsung.android.sm",
			"com.smartisanos.securitycenter",
			"com.coloros.safecenter"};

	/**
	 * Returns an empty list when none of the packages is installed.
	 */
	public static List<String> checkPermission(Activity context) {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < packageNames.length; i++) {
			boolean checkApkExist = checkApkExist(context, packageNames[i]);
			if (checkApkExist) {
				// On Android N and later this entry is reported under a "_cn"-suffixed name, and
				// checkApkExist never checks that substituted name.
				if (packageNames[i].equals("com.samsung.android.sm")) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						list.add("com.samsung.android.sm_cn");
					} else {
						list.add(packageNames[i]);
					}
				}else{
					list.add(packageNames[i]);
				}
			}
		}
		return list;
	}


	/**
	 * Exact, case-sensitive match, so a manufacturer string with different casing returns false.
	 */
	public static boolean checkMiui() {
		if (TextUtils.equals(Build.MANUFACTURER, MANUFACTURER_XIAOMI)) {
			return true;
		}
		return false;
	}

	/**
	 * componentName must be in flattened "package/class" form, for example
	 * "com.oasisfeng.greenify/.GreenifyActivity"; a leading dot on the class is expanded with the
	 * package name.
	 */
	public static void startSetting(Activity context, String componentName) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		intent.putExtra("packageName", "com.pelvavio.vring");
		intent.setComponent(ComponentName.unflattenFromString(componentName));
		context.startActivity(intent);
	}

	/**
	 * Adds no NEW_TASK flag, so the target activity joins the caller's task.
	 */
	public static void startMiui(Activity context, String packageName, String componentName) {
		Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
		intent.setComponent(new ComponentName(packageName, componentName));
		intent.putExtra("extra_pkgname", "com.pelvavio.vring");
		context.startActivity(intent);
	}

	/**
	 * Same Intent as startSetting, but the package and class arrive as separate arguments, so no
	 * flattened string is parsed.
	 */
	public static void startSetting2(Activity context, String packageName, String componentName) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("packageName", "com.pelvavio.vring");
		intent.setComponent(new ComponentName(packageName, componentName));
		context.startActivity(intent);
	}

	public static void startGreenIfy(Activity context) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setComponent(ComponentName.unflattenFromString("com.oasisfeng.greenify/.GreenifyActivity"));
		context.startActivity(intent);
	}

	public static void startSm(Activity context) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setComponent(ComponentName.unflattenFromString("com.samsung.android.sm/.app.dashboard.SmartManagerDashBoardActivity"));
		context.startActivity(intent);
	}


	public static void startQQ(Activity context) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setComponent(ComponentName.unflattenFromString("com.lbe.security/.ui.home.NewHomeActivity"));
		context.startActivity(intent);
	}


	/**
	 * Null or empty names return false without querying. GET_UNINSTALLED_PACKAGES also matches
	 * apps that were uninstalled but kept their data, so true does not always mean the app is
	 * usable.
	 */
	public static boolean checkApkExist(Context context, String packageName)
	{
		if (TextUtils.isEmpty(packageName))
		{
			return false;
		}
		try
		{
			context.getPackageManager().getApplicationInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}
}
