/*
 * Receives the channel SDK's login result. On code 0 it records the login through LoginRecorder,
 * stores the uid in the static CommonSdkImpl3k.userId and passes it to the outer sendAction. Any
 * other code goes unchanged to showLoginFail.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginRecorder;
import cn.draritro.sdk.api.LoginCallBack;

/**
 * Login callback for the 3k channel. A result of 0 means success and uid carries the user id.
 */
class ChannelLoginCallback implements LoginCallBack {
	private final CommonSdkImpl3k outer;
	private final Activity activity;
	private final CommonSdkCallBack back;

	ChannelLoginCallback(CommonSdkImpl3k commonSdkImpl3k,
			Activity activity, CommonSdkCallBack back) {
		outer = commonSdkImpl3k;
		this.activity = activity;
		this.back = back;
	}

	@Override
	public void callback(int code, String uid, String userInfo, String timestamp,
			String sign) {
		LogUtil.log("code " + code + "uid " + uid);
		if (code == 0) {
			LoginRecorder.recordLogin(this.activity, uid, "", this.back);
			// The field is static, so every later reader sees the uid of the most recent
			// successful login.
			CommonSdkImpl3k.userId = uid;
			outer.sendAction(uid);

		} else {
			outer.showLoginFail(code);
		}
	}
}
