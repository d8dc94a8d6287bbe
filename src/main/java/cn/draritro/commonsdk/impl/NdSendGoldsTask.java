/*
 * Sends a gold amount to the server for the current login uin on a worker thread, using the
 * activity the sdk stored last.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

import com.nd.commplatform.NdCommplatform;

class NdSendGoldsTask implements Runnable {
	final NdSdk sdk;
	final int golds;

	NdSendGoldsTask(NdSdk sdk, int golds) {
		this.sdk = sdk;
		this.golds = golds;
	}

	public void run() {
		Looper.prepare();
		String uid = NdCommplatform.getInstance().getLoginUin();
		ServerApi.getInstance(sdk.activity).sendGolds(uid, golds,"91");
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
