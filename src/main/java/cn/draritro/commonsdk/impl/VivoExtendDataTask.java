/*
 * Background job that submits extended game data for VivoChannel.uid with the "vivo" tag. It also
 * sends the whole seconds since VivoChannel.loginTime and then marks the session active.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class VivoExtendDataTask implements Runnable {
		final VivoChannel channel;
		final Activity activity;
		final CommonSdkExtendData extendData;

		VivoExtendDataTask(VivoChannel channel,Activity activity,CommonSdkExtendData data) {
			this.channel=channel;
			this.activity=activity;
			this.extendData=data;
		}

		@Override
		public void run() {
			Looper.prepare();
			// For example, a login 125 400 ms ago gives elapsed/1000 = 125, which is sent as
			// "125". If loginTime is still 0, the value is the seconds since the epoch.
			long elapsed=System.currentTimeMillis()-VivoChannel.loginTime;
			ServerApi.getInstance(activity).submitExtendData(VivoChannel.uid, extendData,elapsed/1000+"", "vivo");
			SdkConfig.sessionActive = true;
			Looper.myLooper().quitSafely();
			Looper.loop();
		}
	}
