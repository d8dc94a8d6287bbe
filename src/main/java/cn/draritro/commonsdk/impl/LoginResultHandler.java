/*
 * Handles a LoginCallBack result for CommonSdkImpl3k. Status 0 records the login with the access
 * token as user id, stores the token in the static CommonSdkImpl3k.userId and passes it to
 * sendAction. Any other status is handed to showLoginFail.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginRecorder;
import cn.draritro.sdk.api.LoginCallBack;

class LoginResultHandler implements LoginCallBack{
	final CommonSdkImpl3k api;
	final Activity activity;
	final CommonSdkCallBack callBack;
	LoginResultHandler(CommonSdkImpl3k api, Activity activity, CommonSdkCallBack callBack){
		this.api = api;
		this.activity = activity;
		this.callBack = callBack;
	}
	@Override
	public void callback(int statusCode, String accessToken,
			String userInfo, String timestamp, String sign) {
		LogUtil.log("callback" + statusCode);
		if (statusCode == 0) {
			LoginRecorder.recordLogin(activity, accessToken, "", callBack);
			CommonSdkImpl3k.userId = accessToken;
			api.sendAction(accessToken);
		} else {
			api.showLoginFail(statusCode);
		}
	}
}
