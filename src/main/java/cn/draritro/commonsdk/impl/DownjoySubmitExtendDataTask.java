/*
 * Runs on a worker thread to submit the game's extend data for the Downjoy uid, together with the
 * seconds since login, and then marks the session active again.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class DownjoySubmitExtendDataTask implements Runnable {
	final DownjoySdkAdapter owner;
	final Activity activity;
	final CommonSdkExtendData extendData;

	DownjoySubmitExtendDataTask(DownjoySdkAdapter owner,
			Activity activity,
			CommonSdkExtendData extendData) {
		this.owner = owner;
		this.activity = activity;
		this.extendData = extendData;
	}

	public void run() {
		Looper.prepare();
		// time since login, sent in seconds
		long elapsed = System.currentTimeMillis() - DownjoySdkAdapter.loginTime;
		ServerApi.getInstance(this.activity).submitExtendData(
				DownjoySdkAdapter.uid, this.extendData, elapsed / 1000L + "",
				"dangle");
		SdkConfig.sessionActive = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
