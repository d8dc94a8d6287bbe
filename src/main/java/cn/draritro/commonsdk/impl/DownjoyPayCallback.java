package cn.draritro.commonsdk.impl;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;

/**
 * Maps Downjoy payment results to charge statuses: success 0, any error -2.
 */
class DownjoyPayCallback extends CallbackListener {
	final DownjoySdkAdapter owner;

	DownjoyPayCallback(DownjoySdkAdapter paramDownjoySdkAdapter) {
		this.owner = paramDownjoySdkAdapter;
	}

	/**
	 * Generic errors and payment errors both count as an unfinished charge.
	 */
	public void onError(Error paramError) {
		this.owner.notifyChargeUnfinished();
	}

	public void onPaymentError(DownjoyError paramDownjoyError,
			String paramString) {
		this.owner.notifyChargeUnfinished();
	}

	public void onPaymentSuccess(String paramString) {
		this.owner.notifyChargeSuccess();
	}
}
