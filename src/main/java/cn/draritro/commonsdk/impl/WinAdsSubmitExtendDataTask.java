/*
 * Reports extended game data together with the time online, measured from the adapter's static
 * loginTime, on a worker thread; the Looper is quit before loop so the thread ends after the call.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class WinAdsSubmitExtendDataTask implements Runnable {

	final WinAdsSdkAdapter owner;
	final Activity activity;
	final CommonSdkExtendData extendData;

	WinAdsSubmitExtendDataTask(WinAdsSdkAdapter o, Activity ac, CommonSdkExtendData ex) {
		owner = o;
		activity = ac;
		extendData = ex;
	}

	@Override
	public void run() {
		Looper.prepare();
		// Milliseconds are cut to whole seconds, e.g. 125400 ms becomes "125".
		long loginSeconds = System.currentTimeMillis() - WinAdsSdkAdapter.loginTime;
		ServerApi.getInstance(activity).submitExtendData(WinAdsSdkAdapter.gameUserId, extendData, loginSeconds/1000 + "",
				"ddle");
		SdkConfig.sessionActive = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
