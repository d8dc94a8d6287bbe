/*
 * Background task that submits extended data under the "keno" tag for the user id that
 * KenoSDKAPI.DefaultSDK() holds at run time, with the seconds elapsed since KenoSdkImpl.loginTime,
 * then marks SdkConfig.sessionActive.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

import com.bykernel.sdk.KenoSDKAPI;

class KenoExtendDataTask implements Runnable {
	private final KenoSdkImpl outer;
	final Activity activity;
	final CommonSdkExtendData data;

	KenoExtendDataTask(KenoSdkImpl kenoSdkImpl, Activity activity,
			CommonSdkExtendData data) {
		outer = kenoSdkImpl;
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run() {
		Looper.prepare();
		// If no login or relogin has set loginTime, it is still 0, and the difference is the whole
		// epoch time in milliseconds.
		long time = System.currentTimeMillis() - KenoSdkImpl.loginTime;
		ServerApi instance = ServerApi.getInstance(activity);
		instance.submitExtendData(KenoSDKAPI.DefaultSDK().getUserId(), data,
				time / 1000 + "", "keno");
		SdkConfig.sessionActive = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
