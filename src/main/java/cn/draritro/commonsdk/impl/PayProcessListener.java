/*
 * Maps the platform's payment result onto NdSdk's charge notifications.
 */
package cn.draritro.commonsdk.impl;

import com.nd.commplatform.NdMiscCallbackListener;

class PayProcessListener implements NdMiscCallbackListener.OnPayProcessListener {
	final NdSdk sdk;

	PayProcessListener(NdSdk sdk) {
		this.sdk = sdk;
	}

	public void finishPayProcess(int result) {
		// Results 0 and -6004 count as success and -4004 sends nothing. Every other value,
		// including -18003 and -18004, counts as failure.
		switch (result) {
		case 0:
			sdk.notifyChargeSuccess();
			break;
		case -6004:
			sdk.notifyChargeSuccess();
			break;
		case -18003:
			sdk.notifyChargeFailed();
			break;
		case -4004:
			// no callback for this result
			break;
		case -18004:
			sdk.notifyChargeFailed();
			break;
		default:
			sdk.notifyChargeFailed();
			break;
		}
	}
}
