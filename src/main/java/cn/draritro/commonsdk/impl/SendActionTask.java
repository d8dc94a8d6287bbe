package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * Background sender for actions on channel "3g"; the thread ends after the send.
 */
class SendActionTask implements Runnable {

	SendActionTask(Game2324SdkImpl sdk, String action) {
		this.sdk = sdk;
		this.action = action;
	}

	final String action;

	final Game2324SdkImpl sdk;

	@Override
	public void run() {
		Looper.prepare();
		ServerApi.getInstance(sdk.activity).reportLogin(action, "3g");
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
