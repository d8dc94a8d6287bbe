/*
 * Sends a gold amount for the static LenovoSdk.uid to the server on a new thread, using whichever
 * activity was last stored on the sdk, and then sets the shared session flag.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

class GoldsSubmitTask implements Runnable{
	final LenovoSdk sdk;
	final int golds;
	GoldsSubmitTask(LenovoSdk sdk, int golds){
		this.sdk = sdk;
		this.golds = golds;
	}
	@Override
	public void run() {
		Looper.prepare();
		ServerApi.getInstance(sdk.activity).sendGolds(LenovoSdk.uid, golds,
				LenovoSdk.CHANNEL_NAME);
		SdkConfig.sessionActive = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
