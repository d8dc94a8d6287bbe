/*
 * Background job that sends the gold amount for VivoChannel.uid under the "vivo" tag, using the
 * channel's last stored activity as context, and then marks the session active.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

class VivoGoldsTask implements Runnable {
		final  int chargeAmount;
		final VivoChannel channel;

		VivoGoldsTask(VivoChannel channel,int chargeAmount) {
			this.channel=channel;
			this.chargeAmount = chargeAmount;
		}

		@Override
		public void run() {
			Looper.prepare();
			// channel.activity is read when the thread runs, not when the task is built.
			ServerApi.getInstance(channel.activity).sendGolds(VivoChannel.uid, this.chargeAmount, "vivo");
			SdkConfig.sessionActive = true;
			Looper.myLooper().quitSafely();
			Looper.loop();
		}
	}
