// Stand-in for the Guangsu platform (sign-in and billing that can't be had here). Login answers 1
// with StandIn.account, or 2 (cancelled) while none is set; logout answers 1; an order answers 0
// (not paid) unless a test sets StandIn.paid, then 1.
package com.guangsu.platform;

import android.app.Activity;

import com.guangsu.platform.listener.OnLoginListener;
import com.guangsu.platform.listener.OnLogoutListener;
import com.guangsu.platform.listener.OnOrderListener;
import com.guangsu.platform.model.GSAppInfo;
import com.guangsu.platform.model.GSOrderInfo;
import com.guangsu.platform.model.GSUserInfo;

import standin.StandIn;

public class GSPlatform {
	private static final GSPlatform INSTANCE = new GSPlatform();
	public static GSAppInfo appInfo;
	public GSOrderInfo lastOrder;

	public static void init(Activity activity, GSAppInfo info) {
		appInfo = info;
	}

	public static GSPlatform getInstance() {
		return INSTANCE;
	}

	public void login(Activity activity, final OnLoginListener listener) {
		final String account = StandIn.account;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.loginCallback(account == null ? 2 : 1, account == null ? null : new GSUserInfo(account));
			}
		});
	}

	public void logout(Activity activity, final OnLogoutListener listener) {
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.logoutCallback(1);
			}
		});
	}

	public void placeOrder(Activity activity, final GSOrderInfo order, final OnOrderListener listener) {
		lastOrder = order;
		final boolean paid = StandIn.paid;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.orderCallback(paid ? 1 : 0, order);
			}
		});
	}
}
