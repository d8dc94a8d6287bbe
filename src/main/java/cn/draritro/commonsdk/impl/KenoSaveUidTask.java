/*
 * Background task started by KenoSdkImpl.saveUid after a successful login. It calls
 * ServerApi.reportLogin with the uid and the "keno" tag and leaves SdkConfig.sessionActive
 * unchanged.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * Worker task that saves the Keno uid on the server.
 */
class KenoSaveUidTask implements Runnable {
	private final KenoSdkImpl outer;
	final String uid;

	KenoSaveUidTask(KenoSdkImpl kenoSdkImpl, String uid) {
		outer = kenoSdkImpl;
		this.uid = uid;
	}

	@Override
	public void run() {
		Looper.prepare();
		ServerApi instance = ServerApi.getInstance(outer.activity);
		instance.reportLogin(uid, "keno");
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
