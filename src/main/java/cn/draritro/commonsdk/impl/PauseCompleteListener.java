/*
 * Bridges the platform's pause-page completion to a CommonSdkCallBack, reporting code 0 with a
 * fixed message when the page closes. The sdk field is only stored.
 */
package cn.draritro.commonsdk.impl;

import android.content.Context;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.nd.commplatform.NdPageCallbackListener;

class PauseCompleteListener extends NdPageCallbackListener.OnPauseCompleteListener {
	final NdSdk sdk;
	final CommonSdkCallBack callBack;
	PauseCompleteListener(NdSdk sdk, Context context,
			CommonSdkCallBack callBack) {
		super(context);
		this.sdk = sdk;
		this.callBack = callBack;
	}

	public void onComplete () {
		callBack.onFinish("退出暂停页", 0);
	}
}
