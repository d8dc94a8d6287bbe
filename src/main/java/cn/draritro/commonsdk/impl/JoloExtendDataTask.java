/*
 * Background task that submits extended data for JoloSdkImpl.userInfo's user id under the "jolo"
 * tag, with the seconds elapsed since JoloSdkImpl.loginTime, then sets SdkConfig.sessionActive.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class JoloExtendDataTask implements Runnable {
	private final JoloSdkImpl outer;
	final Activity activity;
	final CommonSdkExtendData data;

	JoloExtendDataTask(JoloSdkImpl joloSdkImpl, Activity act,
			CommonSdkExtendData data) {
		outer = joloSdkImpl;
		activity = act;
		this.data = data;
	}

	@Override
	public void run() {
		Looper.prepare();
		long time = System.currentTimeMillis() - JoloSdkImpl.loginTime;
		ServerApi instance = ServerApi.getInstance(activity);
		// userInfo is dereferenced here without a check; JoloSdkImpl.submitExtendData only starts
		// this task when a user id is present.
		instance.submitExtendData(JoloSdkImpl.userInfo.getUserId(), data, time
				/ 1000 + "", "jolo");
		SdkConfig.sessionActive = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
