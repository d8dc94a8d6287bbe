/*
 * Reports extended game data for the static LenovoSdk.uid to the server on a worker thread, along
 * with the whole seconds since LenovoSdk.loginTime was last set by login or reLogin, and then
 * marks the session active.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class ExtendDataSubmitTask implements Runnable{
	final LenovoSdk sdk;
	final Activity activity;
	final CommonSdkExtendData data;
	ExtendDataSubmitTask(LenovoSdk sdk, Activity activity, CommonSdkExtendData data){
		this.sdk = sdk;
		this.activity = activity;
		this.data = data;
	}
	@Override
	public void run() {
		Looper.prepare();
		// Integer division truncates to whole seconds, so a submit 90,500 ms after login sends
		// "90".
		long diff = (System.currentTimeMillis() - LenovoSdk.loginTime) / 1000;
		String onlineDuration = diff + "";
		ServerApi.getInstance(activity).submitExtendData(LenovoSdk.uid, data,
				onlineDuration, LenovoSdk.CHANNEL_NAME);
		SdkConfig.sessionActive = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
