// Stand-in for the Baina SDK (sign-in and billing that can't be had here). Login answers
// OnLoginFinish with StandIn.account as the numeric uid, or OnLoginCancel while none is set; an order
// answers OnOrderCancel unless a test sets StandIn.paid, then OnOrderFinish(100).
package com.baina.sdk;

import android.app.Activity;

import com.baina.sdk.entity.BNSDKOrderResult;

import standin.StandIn;

public class BNSDK {
	private static final BNSDK INSTANCE = new BNSDK();
	public int orientation = -1;
	public String lastOrderId;
	public int lastAmount;

	public static BNSDK getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity) {
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public void login(Activity activity, final OnBNSDKListener listener) {
		final String account = StandIn.account;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				if (account == null) {
					listener.OnLoginCancel();
				} else {
					listener.OnLoginFinish(Integer.parseInt(account), StandIn.tokenOf(account), account);
				}
			}
		});
	}

	public int order(Activity activity, final String orderId, String productName, final int amount,
			String callBackInfo, String notifyUrl, final OnBNSDKListener listener) {
		lastOrderId = orderId;
		lastAmount = amount;
		final boolean paid = StandIn.paid;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				if (paid) {
					listener.OnOrderFinish(100, new BNSDKOrderResult(orderId, amount));
				} else {
					listener.OnOrderCancel(orderId);
				}
			}
		});
		return 0;
	}
}
