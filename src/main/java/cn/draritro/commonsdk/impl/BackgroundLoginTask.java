package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * Sends the login record to the server on its own thread.
 */
class BackgroundLoginTask implements Runnable {
	
	final WinAdsSdkAdapter owner;
	final String finuser;
	
	BackgroundLoginTask(WinAdsSdkAdapter adapter,String user) {
		owner = adapter;
		finuser = user;
	}

	@Override
	public void run() {
		// A Looper is prepared in case ServerApi needs one, and quit after the report.
		Looper.prepare();
		ServerApi.getInstance(owner.activity).reportLogin(finuser, "ddle");
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
