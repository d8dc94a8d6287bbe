package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * Reports the login under the "gs" channel tag on a worker thread.
 */
class GuangsuUploadLoginTask implements Runnable {
	final GuangsuSdkAdapter owner;
	final String uid;

	GuangsuUploadLoginTask(GuangsuSdkAdapter owner,
			String uid) {
		this.owner = owner;
		this.uid = uid;
	}

	public void run() {
		// Prepared for handlers inside ServerApi; quit afterwards.
		Looper.prepare();
		ServerApi.getInstance(this.owner.activity).reportLogin(this.uid, "gs");
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
