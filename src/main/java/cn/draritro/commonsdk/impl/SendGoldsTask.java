/*
 * Sends a gold amount for channel "3g" on a worker thread, using Game2324SdkImpl's static user id,
 * then marks the session active and quits the looper it prepared.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

class SendGoldsTask implements Runnable {

	final int gold;

	final Game2324SdkImpl sdk;

	SendGoldsTask(Game2324SdkImpl sdk, int gold) {
		this.sdk = sdk;
		this.gold = gold;
	}

	@Override
	public void run() {
		Looper.prepare();
		ServerApi.getInstance(sdk.activity).sendGolds(
				Game2324SdkImpl.userId, gold, "3g");
		SdkConfig.sessionActive = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
