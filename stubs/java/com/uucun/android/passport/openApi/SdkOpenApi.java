// Stand-in for the UUcun passport SDK (sign-in that can't be had here). The passport screen signs in
// StandIn.account and answers true, or answers false with nobody signed in while none is set; logout
// answers true. Answers come on the main thread.
package com.uucun.android.passport.openApi;

import android.app.Activity;

import standin.StandIn;

public class SdkOpenApi {
	public static boolean started;
	public static boolean settingShown;
	private static PassportUser user;

	private static void answer(final SdkCallback callback, final boolean result) {
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				callback.onResult(result);
			}
		});
	}

	public static void sdkStart() {
		started = true;
	}

	public static void openPassportSdk(Activity activity, SdkCallback callback) {
		user = StandIn.account == null ? null : new PassportUser(StandIn.account);
		answer(callback, user != null);
	}

	public static boolean isLogined() {
		return user != null;
	}

	public static PassportUser getUserInfo() {
		return user;
	}

	public static void logoutPassport(Activity activity, SdkCallback callback) {
		user = null;
		answer(callback, true);
	}

	public static void openSdkSetting(SdkCallback callback) {
		settingShown = true;
		answer(callback, true);
	}
}
