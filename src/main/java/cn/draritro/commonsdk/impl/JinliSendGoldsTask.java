/*
 * Background task that reports a gold amount for the static CommonSdkImplJinli.uid under the
 * "jinli" tag, then marks SdkConfig.sessionActive, with no uid check.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

class JinliSendGoldsTask implements Runnable {
	private final CommonSdkImplJinli outer;
	final int amount;

	JinliSendGoldsTask(CommonSdkImplJinli commonSdkImplJinli, int amount) {
		outer = commonSdkImplJinli;
		this.amount = amount;
	}

	@Override
	public void run() {
		Looper.prepare();
		ServerApi instance = ServerApi
				.getInstance(this.outer.mActivity);
		// Concatenating "" turns a null uid into the text "null".
		instance.sendGolds(CommonSdkImplJinli.uid + "", amount, "jinli");
		SdkConfig.sessionActive = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
