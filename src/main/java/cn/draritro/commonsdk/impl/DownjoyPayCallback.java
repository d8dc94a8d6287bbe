/*
 * Maps the payment dialog's result onto the adapter: success reports status 0, and both error
 * paths report the unfinished status -2.
 */
package cn.draritro.commonsdk.impl;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;

class DownjoyPayCallback extends CallbackListener {
	final DownjoySdkAdapter owner;

	DownjoyPayCallback(DownjoySdkAdapter owner) {
		this.owner = owner;
	}

	public void onError(Error error) {
		this.owner.notifyChargeUnfinished();
	}

	public void onPaymentError(DownjoyError error,
			String orderNo) {
		this.owner.notifyChargeUnfinished();
	}

	public void onPaymentSuccess(String orderNo) {
		this.owner.notifyChargeSuccess();
	}
}
