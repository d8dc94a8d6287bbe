package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

/**
 * Runs on a worker thread; Looper.prepare lets code that needs a looper run here, and the looper
 * is quit afterwards.
 */
class SubmitExtendDataTask implements Runnable {

	final Activity activity;

	final CommonSdkExtendData extendData;

	SubmitExtendDataTask(Game2324SdkImpl sdk, Activity mActivity,
						 CommonSdkExtendData extendData) {
		this.sdk = sdk;
		this.activity = mActivity;
		this.extendData = extendData;
	}

	final Game2324SdkImpl sdk;

	@Override
	public void run() {
		Looper.prepare();
		// Session length since the last login is sent in whole seconds; for example, 125400 ms
		// gives "125".
		long time = System.currentTimeMillis() - Game2324SdkImpl.loginTime;
		ServerApi.getInstance(activity).submitExtendData(
				Game2324SdkImpl.userId, extendData, time / 1000 + "",
				"3g");
		SdkConfig.sessionActive = true;

		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
