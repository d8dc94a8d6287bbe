/*
 * Sends extend data under YaowanSdkImpl's static userId for the "yaowan" channel, along with the
 * seconds since the last login or relogin, on a thread with its own Looper; it then marks the
 * session active and lets the thread end.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class YaowanExtendDataRunnable implements Runnable {
	final YaowanSdkImpl sdkImpl;
	final Activity activity;
	final CommonSdkExtendData extendData;

	YaowanExtendDataRunnable(YaowanSdkImpl sdkImpl, Activity activity,
			CommonSdkExtendData data) {
		this.sdkImpl = sdkImpl;
		this.activity = activity;
		this.extendData = data;
	}

	@Override
	public void run() {
		Looper.prepare();
		// Integer division drops the remainder: 95,400 ms since login is sent as "95".
		long timeDif = System.currentTimeMillis()
				- YaowanSdkImpl.loginTime;
		ServerApi.getInstance(activity).submitExtendData(YaowanSdkImpl.userId, extendData,
				"" + timeDif / 1000, "yaowan");
		SdkConfig.sessionActive = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
