// Stand-in for the WinAds (ddle) SDK's entry point (the real SDK can't be had).
package com.content;

import android.app.Activity;

public class WinAdsSDK {
	private static DevSDK instance;

	public static void init(Activity activity) {
		instance = new DevSDK();
	}

	public static DevSDK getInstance() {
		return instance;
	}
}
