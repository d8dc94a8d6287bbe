/*
 * Background job that submits extended data for the current Wandoujia player under the "wandou"
 * tag. It also sends the whole seconds since WandouChannel.loginTime, then marks the session
 * active.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class WandouExtendDataTask implements Runnable {
		final Activity activity;
		final CommonSdkExtendData extendData;
		final WandouChannel channel;
		WandouExtendDataTask(WandouChannel channel,Activity activity,CommonSdkExtendData data) {
			this.channel=channel;
			this.activity=activity;
			this.extendData=data;
		}

		@Override
		public void run() {
			Looper.prepare();
			long  elapsed=System.currentTimeMillis()-WandouChannel.loginTime;
			// Without a player nothing is sent, yet sessionActive is still set to true below.
			if(null!=WandouChannel.player){
				ServerApi.getInstance(activity).submitExtendData(WandouChannel.player.getId(), extendData,elapsed/1000+"", "wandou");}
			SdkConfig.sessionActive=true;
			Looper.myLooper().quitSafely();
			Looper.loop();
		}
	}
