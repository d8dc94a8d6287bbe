// Stand-in for the China Unicom billing SDK (can't be had here): a payment answers 3 (not paid)
// unless a test sets StandIn.paid, then 1. Answers come on the main thread.
package com.unicom.dcLoader;

import android.app.Activity;

import standin.StandIn;

public class Utils {
	private static final Utils INSTANCE = new Utils();
	public String lastProduct;
	public String lastOrderId;

	public enum MonthType {
		Other
	}

	public interface UnipayPayResultListener {
		void PayResult(String orderId, int result, String ret);

		void FlowPackageResult(int result, String info1, String info2, String info3, String info4);
	}

	public static Utils getInstances() {
		return INSTANCE;
	}

	public void initSDK(Activity activity, int mode, UnipayPayResultListener listener) {
	}

	public void pay(Activity activity, String productCode, MonthType type, final String orderId,
			final UnipayPayResultListener listener) {
		lastProduct = productCode;
		lastOrderId = orderId;
		final boolean paid = StandIn.paid;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.PayResult(orderId, paid ? 1 : 3, paid ? "ok" : "cancelled");
			}
		});
	}
}
