/*
 * Turns the Keno SDK's init result into a common callback. Code 0 reports success with 0. Code 1
 * and any other code report failure with -1; the two failure branches differ only in their message
 * text.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.LogUtil;

import com.bykernel.sdk.KNCallbackListener;

class KenoInitListener implements KNCallbackListener {
	private final KenoSdkImpl outer;
	private final CommonSdkCallBack callback;

	KenoInitListener(KenoSdkImpl kenoSdkImpl, CommonSdkCallBack back) {
		outer = kenoSdkImpl;
		this.callback = back;
	}
	@Override
	public void callback(int code, String msg) {
		LogUtil.logWithTag("KenoSDKAPI初始化接口返回数据 msg:"+msg+",code:"+code+"\n", "KenoSDKAPI");
		//初始化接口返回值 0:成功   1：失败
		switch (code) {
		case 0:	// 当返回值为0：成功   视为初始化成功
			callback.onFinish("初始化成功", 0);
			break;
		case 1:// 当返回值为1：失败   视为初始化失败
			callback.onFinish("初始失败", -1);
			break;
		default:
			callback.onFinish("初始化失败", -1);
			break;
		}
	}
}
