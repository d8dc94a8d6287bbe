/*
 * Sends the uid to ServerApi.reportLogin for the "yaowan" channel; unlike the gold and extend-data
 * runnables, it does not touch SdkConfig.sessionActive.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * Uploads the logged-in uid on a background looper thread.
 */
class YaowanUidRunnable implements Runnable {
	final String uid;
	final YaowanSdkImpl sdkImpl;

	YaowanUidRunnable(YaowanSdkImpl sdkImpl, String uid) {
		this.sdkImpl = sdkImpl;
		this.uid = uid;
	}

	@Override
	public void run() {
		Looper.prepare();
		ServerApi.getInstance(sdkImpl.activity).reportLogin(uid, "yaowan");
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
