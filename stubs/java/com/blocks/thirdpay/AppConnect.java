// Stand-in for the UUcun pay SDK (billing that can't be had here): a payment answers onStart, then
// onOrderSuccess when a test sets StandIn.paid or onOrderError (cancelled), then onEnd.
package com.blocks.thirdpay;

import android.app.Activity;

import standin.StandIn;

public class AppConnect {
	private static final AppConnect INSTANCE = new AppConnect();
	public String lastOrderId;
	public String lastFee;
	public String lastPayTime;
	public String lastUuptId;

	public static AppConnect getInstance(Activity activity) {
		return INSTANCE;
	}

	public void pay(String orderId, String appId, String gamePayId, String realFee, String notifyUrl, String extra,
			int num, String name, String channelNo, int feeType, String gameCode, String payTime, String extra2,
			final FeeCallBack callBack, String passportId, String uuptId) {
		lastOrderId = orderId;
		lastFee = realFee;
		lastPayTime = payTime;
		lastUuptId = uuptId;
		final boolean paid = StandIn.paid;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				callBack.onStart();
				if (paid) {
					callBack.onOrderSuccess();
				} else {
					callBack.onOrderError(-1, "cancelled");
				}
				callBack.onEnd();
			}
		});
	}
}
