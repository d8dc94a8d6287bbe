/*
 * Background job that sends the gold amount for the current Wandoujia player, but only while the
 * SDK reports a login; otherwise the thread just ends. Unlike the Vivo task, it leaves
 * sessionActive alone.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

class WandouGoldsTask implements Runnable {
		final int golds;
		final WandouChannel channel;

		WandouGoldsTask(WandouChannel channel,int golds) {
			this.channel=channel;
			this.golds = golds;
		}

		@Override
		public void run() {
			Looper.prepare();
			if (WandouChannel.api.isLoginned()) {
				ServerApi.getInstance(channel.activity).sendGolds(WandouChannel.player.getId(), golds, "wandou");
			}
			Looper.myLooper().quitSafely();
			Looper.loop();
		}
	}
