// Stand-in for the Meizu game centre (sign-in and billing that can't be had here). Login answers 0
// with StandIn.account and a session token, or 2 (cancelled) while none is set; a payment answers 2
// (cancelled) unless a test sets StandIn.paid, then 0. Answers come on the main thread.
package com.meizu.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import standin.StandIn;

public class MzGameCenterPlatform {
	public static String appId;
	public static String appKey;
	public static MzBuyInfo lastBuy;
	public static boolean loggedOut;

	public static void init(Context context, String id, String key) {
		appId = id;
		appKey = key;
	}

	public static void login(Activity activity, final MzLoginListener listener) {
		final String account = StandIn.account;
		loggedOut = false;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				if (account == null) {
					listener.onLoginResult(2, null, "cancelled");
				} else {
					listener.onLoginResult(0, new MzAccountInfo(account, StandIn.tokenOf(account)), null);
				}
			}
		});
	}

	public static void logout(Activity activity) {
		loggedOut = true;
	}

	public static void payOnline(Activity activity, final MzBuyInfo info, final MzPayListener listener) {
		lastBuy = info;
		final boolean paid = StandIn.paid;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.onPayResult(paid ? 0 : 2, info, paid ? null : "cancelled");
			}
		});
	}
}
