/*
 * Turns the Downjoy logout result into a callback to the caller of logout, held here instead of in
 * the adapter's shared callback field; both error paths send -1 and success sends 0.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;

import cn.draritro.commonsdk.util.LogUtil;

class DownjoyLogoutCallback extends CallbackListener {
	final DownjoySdkAdapter owner;
	final CommonSdkCallBack callback;

	DownjoyLogoutCallback(DownjoySdkAdapter owner,
			CommonSdkCallBack callback) {
		this.owner = owner;
		this.callback = callback;
	}

	public void onError(Error error) {
		LogUtil.log("logout " + error.getMessage());
		this.callback.onFinish("注销失败", -1);
	}

	public void onLogoutError(DownjoyError error) {
		LogUtil.log("onLogoutError:" + error.getMErrorCode()
				+ "|" + error.getMErrorMessage());
		this.callback.onFinish("注销失败", -1);
	}

	public void onLogoutSuccess() {
		LogUtil.log("logout ok");
		this.callback.onFinish("注销成功", 0);
	}
}
