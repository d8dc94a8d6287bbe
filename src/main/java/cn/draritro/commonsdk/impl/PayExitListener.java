/*
 * Whenever the payment flow calls back here, the adapter reports the charge to the game as
 * incomplete, with status -2.
 */
package cn.draritro.commonsdk.impl;

import android.util.Log;

import com.plugin.interfaces.SDKListener;

class PayExitListener implements SDKListener {
	
	final WinAdsSdkAdapter owner;
	
	PayExitListener(WinAdsSdkAdapter in) {
		owner = in;
	}

	@Override
	public void onFinish(Object o) {
		Log.d("支付退出", "<---loginExitListener--->支付退出" + o);
		owner.notifyChargeIncomplete();
	}

}
