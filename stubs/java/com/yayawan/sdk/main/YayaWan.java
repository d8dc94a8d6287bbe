// Stand-in for the YayaWan SDK (sign-in and billing that can't be had here). Login answers onSuccess
// with StandIn.account as the numeric uid, or onCancel while none is set; a payment answers onCancel
// unless a test sets StandIn.paid, then onSuccess; the update check finds no update (onCancel); the
// start animation plays to its end. Answers come on the main thread.
package com.yayawan.sdk.main;

import android.app.Activity;

import com.yayawan.sdk.callback.YayaWanPaymentCallback;
import com.yayawan.sdk.callback.YayaWanUpdateCallback;
import com.yayawan.sdk.callback.YayaWanUserCallback;
import com.yayawan.sdk.callback.YayawanStartAnimationCallback;
import com.yayawan.sdk.domain.Order;
import com.yayawan.sdk.domain.User;

import standin.StandIn;

public class YayaWan {
	public static boolean running;
	public static boolean accountManagerShown;
	public static Order lastOrder;
	private static User user;
	private static YayaWanUserCallback account;

	public static void init(Activity activity) {
		running = true;
	}

	public static void stop(Activity activity) {
		running = false;
	}

	public static void login(Activity activity, final YayaWanUserCallback callback) {
		account = callback;
		final String name = StandIn.account;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				if (name == null) {
					callback.onCancel();
					return;
				}
				user = new User();
				user.uid = Long.parseLong(name);
				callback.onSuccess(user, 0);
			}
		});
	}

	/** What the user does by logging out in the account manager. */
	public static void logoutInAccountManager() {
		user = null;
		account.onLogout();
	}

	public static void accountManager(Activity activity) {
		accountManagerShown = true;
	}

	public static void update(Activity activity, final YayaWanUpdateCallback callback) {
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				callback.onCancel();
			}
		});
	}

	public static void payment(Activity activity, final Order order, final YayaWanPaymentCallback callback) {
		lastOrder = order;
		final boolean paid = StandIn.paid;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				if (paid) {
					callback.onSuccess(user, order, 0);
				} else {
					callback.onCancel();
				}
			}
		});
	}

	public static void animation(Activity activity, final YayawanStartAnimationCallback callback) {
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				callback.onSuccess();
			}
		});
	}
}
