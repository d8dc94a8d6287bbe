/*
 * Reports reqCode under XunleiChannel's static userId through ServerApi.sendGolds for the "xunlei"
 * channel, on a thread with its own Looper, then marks the session active; quitSafely before loop
 * lets loop return so the thread ends.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

class XunleiReportRunnable implements Runnable {
	final int reqCode;
	final XunleiChannel sdk;

	XunleiReportRunnable(XunleiChannel sdk, int reqCode) {
		this.sdk = sdk;
		this.reqCode = reqCode;
	}

	@Override
	public void run() {
		Looper.prepare();
		ServerApi.getInstance(sdk.activity).sendGolds(XunleiChannel.userId, reqCode, "xunlei");
		SdkConfig.sessionActive = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
