/*
 * A Handler subclass that holds an NdSdk reference; handleMessage only defers to Handler.
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;

class CallbackHandler extends Handler {
	final NdSdk sdk;

	CallbackHandler(NdSdk sdk) {
		this.sdk = sdk;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
