package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

/**
 * Worker task that reports gold for the Jolo user. It expects userInfo to be set.
 */
class JoloSendGoldsTask implements Runnable {
	private final JoloSdkImpl outer;
	final int amount;

	JoloSendGoldsTask(JoloSdkImpl joloSdkImpl, int amount) {
		outer = joloSdkImpl;
		this.amount = amount;
	}

	@Override
	public void run() {
		// The Looper is prepared before ServerApi runs and quit afterwards.
		Looper.prepare();
		ServerApi instance = ServerApi.getInstance(outer.activity);
		instance.sendGolds(JoloSdkImpl.userInfo.getUserId() + "", amount,
				"jolo");
		SdkConfig.sessionActive = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
