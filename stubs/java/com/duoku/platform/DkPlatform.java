// Stand-in for the Duoku (Baidu games) platform (sign-in and billing that can't be had here). It
// starts its screens (ui.DKContainerActivity, ui.DKPaycenterActivity), which answer the pending
// callback when they are shown.
package com.duoku.platform;

import android.app.Activity;
import android.content.Intent;

public class DkPlatform {
	public static DkPlatformSettings settings;
	public static boolean destroyed;
	static IDKSDKCallBack pending;
	private static IDKSDKCallBack suspendWindow;

	public static void init(Activity activity, DkPlatformSettings platformSettings) {
		settings = platformSettings;
		destroyed = false;
	}

	public static void setDKSuspendWindowCallBack(IDKSDKCallBack callBack) {
		suspendWindow = callBack;
	}

	public static void invokeActivity(Activity activity, Intent intent, IDKSDKCallBack callBack) {
		pending = callBack;
		activity.startActivity(intent);
	}

	public static void doDKUserLogout() {
	}

	public static void destroy(Activity activity) {
		destroyed = true;
	}

	/** What the user does by logging out from the float window. */
	public static void logoutFromSuspendWindow() {
		suspendWindow.onResponse("{\"state_code\":2005}");
	}

	/** Answers the screen's pending callback once. */
	public static void answer(String response) {
		IDKSDKCallBack callBack = pending;
		pending = null;
		callBack.onResponse(response);
	}
}
