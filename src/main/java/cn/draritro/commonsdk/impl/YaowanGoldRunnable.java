/*
 * Runs a blocking report through ServerApi.sendGolds for the "yaowan" channel, then sets
 * SdkConfig.sessionActive; quitSafely before loop makes loop return, so the thread finishes.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

/**
 * Reports the amount under the static uid, on its own looper thread.
 */
class YaowanGoldRunnable implements Runnable {
	final int amount;
	final YaowanSdkImpl sdkImpl;

	YaowanGoldRunnable(YaowanSdkImpl sdkImpl, int amount) {
		this.sdkImpl = sdkImpl;
		this.amount = amount;
	}

	@Override
	public void run() {
		Looper.prepare();
		ServerApi.getInstance(sdkImpl.activity).sendGolds(YaowanSdkImpl.userId,
				amount, "yaowan");
		SdkConfig.sessionActive = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
