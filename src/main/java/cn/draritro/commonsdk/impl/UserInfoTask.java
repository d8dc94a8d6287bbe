package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

import com.nd.commplatform.NdCommplatform;

/**
 * Uploads the login for the current uin on a worker thread.
 */
class UserInfoTask implements Runnable {
	final NdSdk sdk;

	UserInfoTask(NdSdk sdk) {
		this.sdk = sdk;
	}

	public void run() {
		Looper.prepare();
		String uid = NdCommplatform.getInstance().getLoginUin();
		ServerApi.getInstance(sdk.activity).reportLogin(uid,"91");
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
