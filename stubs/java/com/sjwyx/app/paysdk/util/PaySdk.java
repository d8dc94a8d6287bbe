// Stand-in for the SYZJ pay SDK (sign-in and billing that can't be had here). Login answers onSucc
// with StandIn.account as the numeric mid, or onFail (cancelled) while none is set; a payment answers
// onFail (not paid) unless a test sets StandIn.paid. Answers come on the main thread.
package com.sjwyx.app.paysdk.util;

import android.app.Activity;
import android.os.Bundle;

import com.sjwyx.app.paysdk.domain.OrderInfo;
import com.sjwyx.app.paysdk.event.CallbackListener;

import standin.StandIn;

public class PaySdk {
	private static final PaySdk INSTANCE = new PaySdk();
	public OrderInfo lastOrder;

	public static PaySdk getInstance(Activity activity) {
		return INSTANCE;
	}

	public void login(final CallbackListener listener) {
		final String account = StandIn.account;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				Bundle bundle = new Bundle();
				if (account == null) {
					listener.onFail(bundle);
					return;
				}
				bundle.putLong("mid", Long.parseLong(account));
				bundle.putString("account", "user" + account);
				listener.onSucc(bundle);
			}
		});
	}

	public void pay(OrderInfo order, final CallbackListener listener) {
		lastOrder = order;
		final boolean paid = StandIn.paid;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				if (paid) {
					listener.onSucc(new Bundle());
				} else {
					listener.onFail(new Bundle());
				}
			}
		});
	}
}
