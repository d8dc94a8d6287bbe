/*
 * Maps the platform's init result to the caller's callback: code 0 reports success with status 0,
 * and every other code reports failure with -1.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.nd.commplatform.OnInitCompleteListener;

class NdInitListener extends OnInitCompleteListener {
	final NdSdk sdk;

	final CommonSdkCallBack callBack;

	NdInitListener(NdSdk sdk, CommonSdkCallBack callBack) {
		this.sdk = sdk;
		this.callBack = callBack;
	}

	protected void onComplete(int code) {
		switch (code) {
		case 0:
			callBack.onFinish("初始化成功", 0);
			break;
		case 1:
			callBack.onFinish("初始化失败", -1);
			break;
		default:
			callBack.onFinish("初始化失败", -1);
			break;
		}
	}
}
