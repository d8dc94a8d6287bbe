/*
 * Gives the thread that runs it a Looper and blocks that thread in the message loop.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

class LooperTask implements Runnable {
	@SuppressWarnings("unused")
	final NdSdk sdk;

	LooperTask(NdSdk sdk) {
		this.sdk = sdk;
	}

	public void run() {
		Looper.prepare();
		Looper.loop();
	}
}
