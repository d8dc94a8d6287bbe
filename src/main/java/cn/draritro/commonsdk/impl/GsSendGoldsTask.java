/*
 * Background task that reports a gold amount for the Guangsu user under the "gs" tag, skipping the
 * server call when userInfo or its uid is missing.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ServerApi;

class GsSendGoldsTask implements Runnable {
	private final GuangsuSdkAdapter outer;
	final int amount;

	GsSendGoldsTask(final GuangsuSdkAdapter guangsuSdkAdapter, int amount) {
		outer = guangsuSdkAdapter;
		this.amount = amount;
	}

	@Override
	public void run() {
		// A Looper is prepared for ServerApi and quit afterwards.
		Looper.prepare();
		if (this.outer.userInfo != null
				&& !TextUtils.isEmpty(this.outer.userInfo.getUid())) {
			ServerApi instance = ServerApi.getInstance(this.outer.activity);
			instance.sendGolds(this.outer.userInfo.getUid() + "", amount, "gs");
		}
		// Unlike the Guangsu extend-data task, this one leaves SdkConfig.sessionActive unchanged.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
