/*
 * Background job that reports a login for userId with the "wandou" tag. Quitting the Looper before
 * loop() lets the thread end once the due messages are handled.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

class WandouStringTask implements Runnable {
	final WandouChannel channel;
	final String userId;
	WandouStringTask(WandouChannel channel,String userId) {
		this.channel=channel;
		this.userId=userId;
	}

	@Override
	public void run() {
		Looper.prepare();
		ServerApi.getInstance(channel.activity).reportLogin(userId,"wandou");
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
