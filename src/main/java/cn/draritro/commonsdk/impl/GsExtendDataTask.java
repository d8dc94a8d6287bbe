/*
 * Background task that submits extended game data for the Guangsu user under the "gs" tag, with
 * the seconds elapsed since GuangsuSdkAdapter.loginTime. It sends nothing unless the adapter's
 * userInfo has a uid and data is non-null, but it sets SdkConfig.sessionActive in either case.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class GsExtendDataTask implements Runnable {
	private final GuangsuSdkAdapter outer;
	final CommonSdkExtendData data;
	final Activity activity;

	GsExtendDataTask(final GuangsuSdkAdapter guangsuSdkAdapter, CommonSdkExtendData data,
			Activity activity) {
		outer = guangsuSdkAdapter;
		this.data = data;
		this.activity = activity;
	}

	@Override
	public void run() {
		// The thread needs a Looper before ServerApi is called; it is quit after the submit.
		Looper.prepare();
		// Integer division later truncates this value, so 61999 ms is reported as "61".
		long time = System.currentTimeMillis() - GuangsuSdkAdapter.loginTime;
		if (this.outer.userInfo != null && !TextUtils.isEmpty(this.outer.userInfo.getUid())
				&& data != null) {
			ServerApi instance = ServerApi.getInstance(activity);
			instance.submitExtendData(this.outer.userInfo.getUid(), data, time/ 1000 + "", "gs");

		}
		SdkConfig.sessionActive = true;
		// Calling quitSafely before loop makes loop handle the messages already due and then
		// return, so the thread can end.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
