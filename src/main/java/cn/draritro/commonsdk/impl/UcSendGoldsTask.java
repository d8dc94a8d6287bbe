package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * Sends the gold amount for the current static uid on a worker thread.
 */
class UcSendGoldsTask implements Runnable {

	final UcChannelSdk channel;
	final int amount;

	UcSendGoldsTask(UcChannelSdk channel, int amount) {
		this.channel = channel;
		this.amount = amount;
	}

	@Override
	public void run() {
		Looper.prepare();
		// Reads channel.activity when the thread runs, not when the task is created.
		ServerApi.getInstance(channel.activity).sendGolds(UcChannelSdk.uid, amount, "uc");
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
