/*
 * Sends a gold count for the last logged-in Downjoy user to the server on a worker thread, under
 * the "dangle" tag.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

class DownjoySendGoldsTask implements Runnable {
	final DownjoySdkAdapter owner;
	final int goldCount;

	DownjoySendGoldsTask(DownjoySdkAdapter owner,
			int goldCount) {
		this.owner = owner;
		this.goldCount = goldCount;
	}

	public void run() {
		Looper.prepare();
		ServerApi.getInstance(this.owner.activity).sendGolds(
				DownjoySdkAdapter.uid, this.goldCount,
				"dangle");
		// Calling quitSafely before loop lets loop handle the messages the request already queued
		// and then return, so the thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
