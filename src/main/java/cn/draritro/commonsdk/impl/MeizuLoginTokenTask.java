/*
 * Reports the verified uid as login token under the channel "mz" on a worker thread, using the
 * activity stored on MeizuSdk.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

class MeizuLoginTokenTask implements Runnable{
	final MeizuSdk sdk;
	final String token;
	MeizuLoginTokenTask (MeizuSdk sdk, String token){
		this.sdk = sdk;
		this.token = token;
	}
	@Override
	public void run() {
		Looper.prepare();
		ServerApi.getInstance(sdk.activity).reportLogin(token, "mz");
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
