/*
 * Background task that reports a gold amount under the "keno" tag, then marks
 * SdkConfig.sessionActive. KenoSdkImpl.sendGolds starts it without checking for a login.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

import com.bykernel.sdk.KenoSDKAPI;

/**
 * Worker task that reports gold for the current Keno SDK user.
 */
class KenoSendGoldsTask implements Runnable {
	private final KenoSdkImpl outer;
	final int amount;

	KenoSendGoldsTask(KenoSdkImpl kenoSdkImpl, int amount) {
		outer = kenoSdkImpl;
		this.amount = amount;
	}

	@Override
	public void run() {
		Looper.prepare();
		ServerApi instance = ServerApi.getInstance(outer.activity);
		// If the SDK returns a null user id, concatenation turns it into the text "null".
		instance.sendGolds(KenoSDKAPI.DefaultSDK().getUserId()
				+ "", amount, "keno");
		SdkConfig.sessionActive = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
