package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * Sends the login report for the given id on a worker thread.
 */
class UploadLoginTask implements Runnable {
	final DownjoySdkAdapter owner;
	final String token;

	UploadLoginTask(DownjoySdkAdapter paramDownjoySdkAdapter,
			String paramString) {
		this.owner = paramDownjoySdkAdapter;
		this.token = paramString;
	}

	public void run() {
		// A Looper is prepared because ServerApi may create handlers, and quit after the report.
		Looper.prepare();
		ServerApi.getInstance(this.owner.activity).reportLogin(this.token, "dangle");
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
