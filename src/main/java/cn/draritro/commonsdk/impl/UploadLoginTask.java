package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * Sends the login report for the given id on a worker thread.
 */
class UploadLoginTask implements Runnable {
	final DownjoySdkAdapter owner;
	final String uid;

	UploadLoginTask(DownjoySdkAdapter owner,
			String uid) {
		this.owner = owner;
		this.uid = uid;
	}

	public void run() {
		// A Looper is prepared because ServerApi may create handlers, and quit after the report.
		Looper.prepare();
		ServerApi.getInstance(this.owner.activity).reportLogin(this.uid, "dangle");
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
