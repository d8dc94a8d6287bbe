/*
 * Background job that reports a Xunlei login for userId. Unlike the other channels' login tasks,
 * it passes the tag "0" rather than a channel name.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

class XunleiStringTask implements Runnable {
		final XunleiChannel channel;
		final String userId;
		XunleiStringTask(XunleiChannel channel,String userId) {
			this.channel=channel;
			this.userId=userId;
		}

		@Override
		public void run() {
			Looper.prepare();
			ServerApi.getInstance(channel.activity).reportLogin(this.userId, "0");
			Looper.myLooper().quitSafely();
			Looper.loop();
		}
	}
