/*
 * Bridges the platform's exit-page completion to a CommonSdkCallBack: onComplete reports code 0
 * with a fixed message. The context goes to the superclass, and the sdk field is only stored.
 */
package cn.draritro.commonsdk.impl;

import android.content.Context;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.nd.commplatform.NdPageCallbackListener;

class ExitCompleteListener extends NdPageCallbackListener.OnExitCompleteListener {
	final NdSdk sdk;

	final CommonSdkCallBack callBack;

	ExitCompleteListener(NdSdk sdk, Context context,
			CommonSdkCallBack callBack) {
		super(context);
		this.sdk = sdk;
		this.callBack = callBack;
	}

	public void onComplete() {
		callBack.onFinish("退出游戏", 0);
	}
}
