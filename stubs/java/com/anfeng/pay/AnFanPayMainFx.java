// Stand-in for the AnFan SDK's screens (sign-in and billing that can't be had here). Login answers
// through the OnLoginSuc hook with StandIn.account and says nothing while none is set (the SDK has no
// cancel answer); a payment answers through OnPaySuc only when a test sets StandIn.paid.
package com.anfeng.pay;

import android.app.Activity;

import standin.StandIn;

public class AnFanPayMainFx {
	public static boolean windowShown;
	public static String lastMoney;
	public static String lastOrderId;

	public static void startWindow(Activity activity) {
		windowShown = true;
	}

	public static void stopWindow(Activity activity) {
		windowShown = false;
	}

	public static void anfanLogin(Activity activity) {
		final String account = StandIn.account;
		final AnFanLogin.OnLoginSuc listener = AnFanLogin.onLoginSuc;
		if (account == null) {
			return;
		}
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.onLoginSuc(account, StandIn.tokenOf(account), "s-" + account);
			}
		});
	}

	public static void anfanQuit(Activity activity) {
	}

	public static void toAnFanPay(Activity activity, String money, String notifyUrl, final String orderId,
			String productName, String desc) {
		lastMoney = money;
		lastOrderId = orderId;
		final AnFanPayService.OnPaySuc listener = AnFanPayService.onPaySuc;
		if (!StandIn.paid) {
			return;
		}
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.paySuc(orderId);
			}
		});
	}
}
