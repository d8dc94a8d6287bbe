/*
 * Handles the account switches registered by NdSdk.setReloginLisentener.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdMiscCallbackListener;

import cn.draritro.commonsdk.util.LoginRecorder;

class SwitchAccountListener implements NdMiscCallbackListener.OnSwitchAccountListener {
	final NdSdk sdk;

	final CommonSdkCallBack callBack;

	SwitchAccountListener(NdSdk sdk, CommonSdkCallBack callBack) {
		this.sdk = sdk;
		this.callBack = callBack;
	}

	public void onSwitchAccount(int code) {
		// Code 0 records the new uin and nickname with the sdk's callBack and starts the server
		// login report. Code -50 reports -1 to this listener's own callback, and other codes do
		// nothing.
		switch (code) {
		case 0:
			String uid = NdCommplatform.getInstance().getLoginUin();
			String name = NdCommplatform.getInstance().getLoginNickName();
			LoginRecorder.recordLogin(sdk.activity, uid, name, sdk.callBack);
			sdk.reportLogin(uid);
			break;
		case -50:
			callBack.onFinish("注销成功", -1);
			break;
		default:
			break;
		}
	}
}
