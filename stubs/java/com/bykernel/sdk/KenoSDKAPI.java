// Stand-in for the Keno SDK (sign-in and billing that can't be had here). Init answers 0; login
// answers 0 with StandIn.account, or 1 (cancelled) while none is set; logout answers 0; a payment
// answers 1 (not paid) unless a test sets StandIn.paid, then 0. Answers come on the main thread.
package com.bykernel.sdk;

import android.app.Activity;

import standin.StandIn;

public class KenoSDKAPI {
	private static final KenoSDKAPI INSTANCE = new KenoSDKAPI();
	public String gameId;
	public int orientation;
	public PaymentInfo lastPayment;
	private String userId;

	public static KenoSDKAPI DefaultSDK() {
		return INSTANCE;
	}

	private static void answer(final KNCallbackListener listener, final int code, final String msg) {
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.callback(code, msg);
			}
		});
	}

	public void initSDK(Activity activity, String gameId, String channel, KNCallbackListener listener,
			int orientation) {
		this.gameId = gameId;
		this.orientation = orientation;
		answer(listener, 0, "ok");
	}

	public void login(Activity activity, KNCallbackListener listener) {
		String account = StandIn.account;
		if (account != null) {
			userId = account;
		}
		answer(listener, account == null ? 1 : 0, account == null ? "登录取消" : "ok");
	}

	public void loginout(KNCallbackListener listener) {
		userId = null;
		answer(listener, 0, "ok");
	}

	public void pay(Activity activity, PaymentInfo info, KNCallbackListener listener) {
		lastPayment = info;
		answer(listener, StandIn.paid ? 0 : 1, StandIn.paid ? "ok" : "支付取消");
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userId;
	}
}
