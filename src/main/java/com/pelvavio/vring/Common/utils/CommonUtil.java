/*
 * Static helpers for device and app facts, dp and pixel conversion, number formatting, Java
 * serialization through Base64, MD5 hex digests and system bar control. No method reads or writes
 * shared state except the log tag. Many of them catch their own exceptions and fall back to an
 * empty string, -1 or null instead of throwing, so callers must check for these values. The bar
 * helpers need an Activity; the others need a Context or plain values.
 */
package com.pelvavio.vring.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.UUID;

/**
 * 
 * 公共工具类
 * 
 */ 
public class CommonUtil {

	/**
	 * Log tag used by getIMEI and getChannel.
	 */
	private static final String TAG = "CommonUtil";
	private static Vibrator vibrator;//调用系统振动类
	private static MediaPlayer mCurrentMediaPlayer;//音乐播放器
	
	/**
	 * 操作系统名称
	 * 
	 * @return String
	 */
	public static String getOSName() {
		return "Android";
	}

	/**
	 * 系统版本
	 * 
	 * @return String
	 */
	public static String getOSVer() {
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * 系统版本号码
	 * 
	 * @return String
	 */
	@SuppressWarnings("deprecation")
	public static String getSDKVersion() {
		// Returns the API level as a string; the bar helpers below use Build.VERSION.SDK_INT,
		// which is the int form.
		return android.os.Build.VERSION.SDK;
	}

	/**
	 * 设备品牌
	 * 
	 * @return String
	 */
	public static String getBrand() {
		return android.os.Build.BRAND;
	}

	/**
	 * 获取设备系统唯一标识符
	 * 
	 * @param context
	 * @return imei
	 */
	public static String getIMEI(Context context) {
		// Stays empty when the telephony service is missing or the call throws, for example a
		// SecurityException without phone-state permission; getDeviceId itself can still return
		// null.
		String imei = "";
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			if (null == tm) {
				Log.i(TAG, "forgot to include the READ_PHONE_STATE permission?");
			}else{
				imei = tm.getDeviceId();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return imei;
	}
		
	/**
	 * 获取设备分辨率
	 * @param context
	 * @return String widthPix*heightPix
	 */
	public static String getPhoneResolution(Context context){
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return  dm.widthPixels + "*" + dm.heightPixels;
	}
	
	

	/**
	 * 获取已安装客户端的 版本号码
	 * 
	 * @param context
	 * @return version
	 */
	public static int getVersionCode(Context context) {
		// -1 is returned when the package lookup throws.
		int version = -1;
		try {
			version = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 获取已安装客户端的 版本名称
	 * 
	 * @param context
	 * @return String
	 */
	public static String getVersionName(Context context) {
		// Empty when the lookup throws; versionName can also be null if the manifest sets none.
		String name = "";
		try {
			name = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return name;
	}

	/**
	 * 获取UUID
	 * 
	 * @return String
	 */
	public static String getUUID() {
		return UUID.randomUUID().toString();
	}

	/**
	 * 通过AndroidManifest获取推广渠道
	 * 
	 * @param context
	 * @return String
	 */
	public static String getChannel(Context context) {
		String channelKey = "";
		try {
			ApplicationInfo ai = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if (ai != null) {
				// metaData is null when the manifest declares no meta-data; the
				// NullPointerException that follows is caught and the result stays empty.
				channelKey = ai.metaData.getString("Channel");
				if (channelKey == null) {
					Log.w(TAG,
							"Could not read MOBILE_CHANNEL meta-data from AndroidManifest.xml.");
					channelKey = "";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return channelKey;
	}

	/**
	 * 获取运营商信息
	 * 
	 * @param context
	 * @return
	 */
	public static String getProviderName(Context context) {
		String providerName = "";
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// There is no try block here, so a null TelephonyManager or a SecurityException from
		// getSubscriberId reaches the caller.
		String operator = telephonyManager.getSubscriberId();
		if (null == operator) {
			providerName = "其他";
		} else {
			// Matches the first five digits of the subscriber id, and 46000 and 46002 share the
			// first label. A prefix that matches none of the four leaves the result empty, whereas
			// a null id gives 其他.
			if (operator.startsWith("46000") || operator.startsWith("46002")) {
				providerName = "中国移动";
			} else if (operator.startsWith("46001")) {
				providerName = "中国联通";
			} else if (operator.startsWith("46003")) {
				providerName = "中国电信";
			}
		}
		return providerName;
	}

	/**
	 * 根据手机的分辨率dip 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		// density is the dp-to-pixel factor. At density 2.75, 10dp gives 27.5, and adding 0.5
		// before truncating rounds it to 28. Negative input truncates toward zero, so -10dp gives
		// -27.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率px(像素) 的单位 转成为 dip
	 */
	public static int px2dip(Context context, float pxValue) {
		// The inverse: 100px at density 3.0 is 33.33, adding 0.5 gives 33.83, and truncating gives
		// 33.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * BigDecimal 计算
	 * 
	 * @param bigValue
	 *            BigDecimal值
	 * @param precisionCount
	 *            需要小数点后保留的位数
	 * @param divisor
	 *            除法因子
	 * @param isTrimZero
	 *            是否去除后缀小数为0的部分（true 去除，false，不去除）
	 * @return String
	 */
	public static String round(double bigValue, int precisionCount, int divisor,
			boolean isTrimZero) {
		// Zero, negative and NaN input all return an empty string, because only values above zero
		// pass the checks below.
		String bigStrValue = "";
		double bigDoubleValue = bigValue <= 0 ? 0 : bigValue;
		if (bigDoubleValue > 0) {
			if (divisor > 0) {
				// divisor is a power of ten, not the divisor itself: 12346 with divisor 2 becomes
				// 123.46.
				bigDoubleValue /= Math.pow((double) 10, (double) divisor);
			}
			// new BigDecimal(double) takes the exact binary value of the double, and HALF_UP then
			// rounds it to precisionCount places: 123.46 at one place gives 123.5, and 123.4 at
			// two places gives 123.40.
			BigDecimal bigDecimalValue = new BigDecimal(bigDoubleValue)
					.setScale(precisionCount, BigDecimal.ROUND_HALF_UP);
			String decimalStrValue = bigDecimalValue.toString();
			if (bigDecimalValue != null && bigDecimalValue.toString() != null
					&& decimalStrValue != null) {
				// A scale of zero leaves no decimal point, so "123" splits into one part and is
				// returned as is.
				String[] arrStr = decimalStrValue.split("\\.");
				if (arrStr != null && arrStr.length == 2) {
					if (isTrimZero) {
						// Trimming only handles one or two decimal places: "123.0" and "123.00"
						// become "123" and "123.40" becomes "123.4", but "1.500" is kept
						// unchanged.
						if (arrStr[1].length() == 1
								&& arrStr[1].trim().equals("0"))
							bigStrValue = arrStr[0].trim();
						else if (arrStr[1].length() == 2
								&& arrStr[1].trim().equals("00"))
							bigStrValue = arrStr[0].trim();
						else if (arrStr[1].length() == 2
								&& arrStr[1].trim().endsWith("0"))
							bigStrValue = arrStr[0].trim()
									+ "."
									+ arrStr[1].substring(0,
											arrStr[1].length() - 1);
						else
							bigStrValue = bigDecimalValue.toString();
					} else {
						// Without trimming, the rounded value is returned whole, so 123.40 stays
						// "123.40".
						bigStrValue = decimalStrValue;
					}
				} else if (arrStr != null && arrStr.length == 1) {
					bigStrValue = arrStr[0];
				}
			}
		}
		return bigStrValue;
	}
	
	/**
	 * Serializes obj with Java serialization and returns the bytes as Base64 text; Base64.DEFAULT
	 * inserts line breaks into long output. Any failure, such as an object that is not
	 * Serializable, returns null. StringToSceneObject reverses this.
	 */
	public static String SceneObjectToString(Object obj) {
		String scene = null;
		try {
			// 实例化一个ByteArrayOutputStream对象，用来装载序列化后的字节。
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// 然后将得到的字节数据装载到ObjectOutputStream
			ObjectOutputStream oot = new ObjectOutputStream(baos);
			// writeObject 方法负责写入特定类的对象的状态，以便相应的 readObject
			// 方法可以还原它。将指定的对象写入 ObjectOutputStream。
			oot.writeObject(obj);
			// toByteArray() 创建一个新分配的字节数组。
			// Base64.encode()方法来将字节文件转换成Base64编码，保存在String。

			scene = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
			oot.close();
		} catch (Exception e) {
			e.printStackTrace();
			scene = null;
		} finally {
			// Because the return is in finally, the caller sees only the string or null and never
			// an exception.
			return scene;
		}
	}

	/**
	 * 将Base64编码的字符串还原为对象
	 *
	 * @param scene Base64编码的序列化数据
	 * @return Object
	 */
	public static Object StringToSceneObject(String scene) {
		Object obj = null;
		try {
			// 先将Base64字符串解码为字节数组。
			byte[] mByte = Base64.decode(scene.getBytes(), Base64.DEFAULT);
			// 将得到的字节文件装载到ByteArrayInputStream，然后通过ObjectInputStream的readObject
			// 方法将里面的Java对象信息还原。
			ByteArrayInputStream bais = new ByteArrayInputStream(mByte);
			ObjectInputStream ois = new ObjectInputStream(bais);
			obj = ois.readObject();
			ois.close();
		} catch (Exception e) {
			e.printStackTrace();
			obj = null;
		} finally {
			return obj;
		}
	}

	/**
	 * 字符MD5加密
	 * 
	 * @param memberPwd
	 * @return
	 */
	public static String transformMD5Str(String memberPwd) {
		final char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
				'9', 'A', 'B', 'C', 'D', 'E', 'F' };
		String strValue = null;
		try {
			// getBytes uses the platform default charset, so non-ASCII input is hashed in that
			// encoding; a null input throws inside the try and returns null.
			byte[] bytePwd = memberPwd.getBytes();
			java.security.MessageDigest md = java.security.MessageDigest
					.getInstance("MD5");
			md.update(bytePwd);
			byte tmp[] = md.digest(); // MD5 的计算结果是一个 128 位的长整数，
			// 用字节表示就是 16 个字节
			char str[] = new char[16 * 2]; // 每个字节用 16 进制表示的话，使用两个字符，
			// 所以表示成 16 进制需要 32 个字符
			int k = 0; // 表示转换结果中对应的字符位置
			for (int i = 0; i < 16; i++) { // 从第一个字节开始，对 MD5 的每一个字节
				// 转换成 16 进制字符的转换
				byte byte0 = tmp[i]; // 取第 i 个字节
				// The byte is sign-extended to an int before the shift, and masking with 0xf keeps
				// only the high nibble: 0xAB (-85) gives 'A' here and 'B' on the next line. The
				// result is 32 upper-case hex characters.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf]; // 取字节中高 4 位的数字转换
				str[k++] = hexDigits[byte0 & 0xf]; // 取字节中低 4 位的数字转换
			}
			strValue = new String(str); // 换后的结果转换为字符串

		} catch (Exception e) {
			e.printStackTrace();
		}
		return strValue;
	}

	/**
	 * 设置沉寂模式沉浸式状态栏和导航栏
	 * @param context
	 * @param hasFoucs 窗口是否获取焦点
	 */
	public static void navigationBarStatusBar(Activity  context,boolean hasFoucs){

		// Does nothing below KitKat or when focus is false. The sticky immersive flag lets the
		// bars appear briefly after a swipe and then hide again.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			if (hasFoucs){
				View decorView = context.getWindow().getDecorView();
				decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			}
		}
	}

	/***
	 * 判断底部navigation Bar 是显示（true）还是隐藏（false）
	 * @param context
	 * @return
	 */
	public static boolean isNavigationBarShow(Activity context){

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
			Display display = context.getWindowManager().getDefaultDisplay();
			Point size = new Point();
			Point realSize = new Point();
			display.getSize(size);
			display.getRealSize(realSize);
			// Compares only the real and usable heights, so a navigation bar that takes width
			// rather than height reads as hidden.
			return realSize.y!=size.y;
		}else {
			// Older versions have no real size to compare, so a device with neither a hardware
			// menu key nor a back key is assumed to have an on-screen bar.
			boolean menu = ViewConfiguration.get(context).hasPermanentMenuKey();
			boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
			return !(menu || back);
		}
	}

	public static int getNavigationBarHeight(Activity activity){
		if (!isNavigationBarShow(activity)){
			return 0;
		}
		// Returns the platform's fixed navigation_bar_height dimension in pixels, not a
		// measurement of the bar currently shown.
		Resources resources=activity.getResources();
		int resourceId=resources.
				getIdentifier("navigation_bar_height","dimen","android");
		// getIdentifier returns 0 when the platform has no such dimension, and
		// getDimensionPixelSize then throws Resources.NotFoundException.
		return resources.getDimensionPixelSize(resourceId);
	}
}
