/*
 * Background task that submits extended data for the static CommonSdkImplJinli.uid under the
 * "jinli" tag, with the seconds elapsed since CommonSdkImplJinli.statTime, then sets
 * SdkConfig.sessionActive. It runs no uid check before calling the server.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class JinliExtendDataTask implements Runnable {
	private final CommonSdkImplJinli outer;
	final Activity activity;
	final CommonSdkExtendData data;

	JinliExtendDataTask(CommonSdkImplJinli commonSdkImplJinli,
			Activity activity, CommonSdkExtendData data) {
		outer = commonSdkImplJinli;
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run() {
		Looper.prepare();
		long time = System.currentTimeMillis() - CommonSdkImplJinli.statTime;
		ServerApi instance = ServerApi.getInstance(activity);
		// Integer division truncates, so 5500 ms is sent as "5".
		instance.submitExtendData(CommonSdkImplJinli.uid, data, time / 1000
				+ "", "jinli");
		SdkConfig.sessionActive = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
