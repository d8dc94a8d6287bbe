/*
 * Background job that submits extended data for XunleiChannel.userId under the "xunlei" tag. It
 * also sends the whole seconds since XunleiChannel.loginTime, then marks the session active.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class XunleiExtendDataTask implements Runnable {
		final Activity activity;
		final CommonSdkExtendData extendData;
		final XunleiChannel channel;
		XunleiExtendDataTask(XunleiChannel channel,Activity activity,CommonSdkExtendData data) {
			this.channel=channel;
			this.activity=activity;
			this.extendData=data;
		}

		@Override
		public void run() {
			
			Looper.prepare();
			long elapsed=System.currentTimeMillis()-XunleiChannel.loginTime;
			// userId is still null if no login has succeeded, and it is passed on as it is.
			ServerApi.getInstance(activity).submitExtendData(XunleiChannel.userId, extendData,elapsed/1000+"", "xunlei");
			SdkConfig.sessionActive=true;
			Looper.myLooper().quitSafely();
			Looper.loop();
		}
	}
