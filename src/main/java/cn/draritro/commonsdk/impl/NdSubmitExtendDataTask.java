/*
 * Uploads extended game data together with the session length on a worker thread, then marks the
 * session active.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

import com.nd.commplatform.NdCommplatform;

class NdSubmitExtendDataTask implements Runnable {
	final NdSdk sdk;
	final Activity activity;

	final CommonSdkExtendData data;
	NdSubmitExtendDataTask(NdSdk sdk, Activity activity,
			CommonSdkExtendData data) {
		this.sdk = sdk;
		this.activity = activity;
		this.data = data;
	}

	public void run() {
		Looper.prepare();
		// Milliseconds since the last login or relogin, sent as whole seconds: 125400 ms becomes
		// "125".
		long logoutTime = System.currentTimeMillis()-NdSdk.loginStartTime;
		String uid = NdCommplatform.getInstance().getLoginUin();
		ServerApi.getInstance(activity).submitExtendData(uid, data,logoutTime/1000+"","91");
		SdkConfig.sessionActive = true;
		// Quitting before loop() lets it handle only the messages already due and then return, so
		// the thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
