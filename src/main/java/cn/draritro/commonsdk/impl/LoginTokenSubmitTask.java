/*
 * Reports a verified login token to the server under LenovoSdk.CHANNEL_NAME on a worker thread;
 * calling quitSafely before loop makes loop return once the messages already due are handled.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

class LoginTokenSubmitTask implements Runnable{
	final LenovoSdk sdk;
	final String token;
	LoginTokenSubmitTask(LenovoSdk sdk, String token){
		this.sdk = sdk;
		this.token = token;
	}
	@Override
	public void run() {
		Looper.prepare();
		ServerApi.getInstance(sdk.activity).reportLogin(token, LenovoSdk.CHANNEL_NAME);
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
