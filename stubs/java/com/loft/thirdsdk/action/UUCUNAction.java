// Stand-in for the UUcun action SDK's init (the real SDK can't be had).
package com.loft.thirdsdk.action;

import android.app.Activity;

public class UUCUNAction {
	public static String appId;
	public static String appKey;

	public static void initAction(Activity activity, String id, String key) {
		appId = id;
		appKey = key;
	}
}
