package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * Reports the login under the "gs" channel tag on a worker thread.
 */
class GuangsuUploadLoginTask implements Runnable {
	final GuangsuSdkAdapter owner;
	final String token;

	GuangsuUploadLoginTask(GuangsuSdkAdapter paramGuangsuSdkAdapter,
			String paramString) {
		this.owner = paramGuangsuSdkAdapter;
		this.token = paramString;
	}

	public void run() {
		// Prepared for handlers inside ServerApi; quit afterwards.
		Looper.prepare();
		ServerApi.getInstance(this.owner.activity).reportLogin(this.token, "gs");
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
