/*
 * Forwards a KNCallbackListener logout result to the common callback, always reporting "注销成功" with
 * status 0 whatever code and message arrive.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.bykernel.sdk.KNCallbackListener;

class LogoutResultListener implements KNCallbackListener {
	final KenoSdkImpl owner;
	final CommonSdkCallBack callBack;
	LogoutResultListener(KenoSdkImpl owner, CommonSdkCallBack callBack){
		this.owner = owner;
		this.callBack = callBack;
	}
	@Override
	public void callback(int code, String message) {
		callBack.onFinish("注销成功", 0);
	}
}
