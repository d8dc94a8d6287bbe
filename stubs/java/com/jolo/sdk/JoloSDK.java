// Stand-in for the Jolo (HTC game centre) SDK (sign-in and billing that can't be had here). Its
// screens answer like an activity result: login gives RESULT_OK with StandIn.account as the user id,
// or RESULT_CANCELED while none is set; a payment gives RESULT_CANCELED unless a test sets
// StandIn.paid. Answers come on the main thread.
package com.jolo.sdk;

import android.app.Activity;
import android.content.Context;

import standin.StandIn;

public class JoloSDK {
	public static String appKey;
	public static String lastPayOrder;
	public static int lastPayAmount;

	public interface ResultListener {
		void onResult(int resultCode, String userId);
	}

	public static void initJoloSDK(Context context, String key) {
		appKey = key;
	}

	public static void releaseJoloSDK() {
		appKey = null;
	}

	public static void login(Activity activity, final ResultListener listener) {
		final String account = StandIn.account;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.onResult(account == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, account);
			}
		});
	}

	public static void pay(Activity activity, String orderId, int amount, String productName,
			final ResultListener listener) {
		lastPayOrder = orderId;
		lastPayAmount = amount;
		final boolean paid = StandIn.paid;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.onResult(paid ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
			}
		});
	}
}
