/*
 * Sends a gold amount for the logged-in user to the server on a worker thread, then marks the
 * session active; quitSafely before loop lets loop return instead of blocking the thread.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

class WinAdsSendGoldsTask implements Runnable {
	
	final WinAdsSdkAdapter owner;
	final int gold;

	WinAdsSendGoldsTask(WinAdsSdkAdapter o, int go) {
		owner = o;
		gold = go;
	}

	@Override
	public void run() {
		Looper.prepare();
		ServerApi.getInstance(owner.activity).sendGolds(WinAdsSdkAdapter.gameUserId, gold, "ddle");
		SdkConfig.sessionActive = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
