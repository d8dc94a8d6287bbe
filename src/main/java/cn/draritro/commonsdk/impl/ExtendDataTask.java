/*
 * Runs on its own thread and reports role data to the server under the "3k" tag. It sends
 * CommonSdkImpl3k.userId and the whole seconds since CommonSdkImpl3k.loginTime, then marks the
 * session active.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class ExtendDataTask implements Runnable {

	final CommonSdkImpl3k channel;
	final Activity activity;
	final CommonSdkExtendData extendData;

	ExtendDataTask(CommonSdkImpl3k channel, Activity activity,
			CommonSdkExtendData extendData) {
		this.channel = channel;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		// The thread gets a Looper so that ServerApi can use handlers there; it is quit after the
		// report.
		Looper.prepare();
		long now = System.currentTimeMillis();
		// The elapsed time is in milliseconds, and integer division by 1000 drops the fraction, so
		// 2500 ms is sent as "2".
		long time = now - CommonSdkImpl3k.loginTime;
		ServerApi.getInstance(activity).submitExtendData(CommonSdkImpl3k.userId, extendData, time / 1000 + "" , "3k");
		SdkConfig.sessionActive = true;
		// quitSafely before loop lets loop handle only messages already queued and then return, so
		// the thread can end.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
