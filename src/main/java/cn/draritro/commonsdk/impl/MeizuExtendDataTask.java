/*
 * Submits extended game data for MeizuSdk.uid on a worker thread, sending the whole seconds since
 * MeizuSdk.loginTime as online duration under the channel "mz", then marks the session active.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class MeizuExtendDataTask implements Runnable{
	final MeizuSdk sdk;
	final Activity activity;
	final CommonSdkExtendData data;
	MeizuExtendDataTask(MeizuSdk sdk, Activity activity, CommonSdkExtendData data){
		this.sdk = sdk;
		this.activity = activity;
		this.data = data;
	}
	@Override
	public void run() {
		Looper.prepare();
		// Truncating division: 59,999 ms after login gives "59".
		long diff = (System.currentTimeMillis() - MeizuSdk.loginTime) / 1000;
		String onlineDuration = diff + "";
		ServerApi.getInstance(activity).submitExtendData(MeizuSdk.uid, data,
				onlineDuration, "mz");
		SdkConfig.sessionActive = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
