/*
 * Static helpers: a double division for money amounts, where 600 and 100.0 give 6.0, and the app's
 * version name, which is empty when it cannot be read.
 */
package cn.draritro.commonsdk.util;

import android.content.Context;

/**
 * 说明:应用信息
 */
public class AppInfo {
	public static double convertAmount(int amount, double divisor) {
		return amount / divisor;
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}
}
