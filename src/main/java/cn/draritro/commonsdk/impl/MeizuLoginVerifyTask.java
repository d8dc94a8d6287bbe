/*
 * Verifies the uid, app id and session captured at login with the server on a worker thread. A
 * JSON reply with code 200 records the login and submits the uid as token. Any other code, or a
 * parse error, reports login failure, and that failure callback runs on this worker thread.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginRecorder;

class MeizuLoginVerifyTask implements Runnable{
	final MeizuSdk sdk;
	MeizuLoginVerifyTask(MeizuSdk sdk){
		this.sdk = sdk;
	}
	@Override
	public void run() {
		Looper.prepare();

		try {
			String resultString = ServerApi.getInstance(sdk.activity).verifyLogin(MeizuSdk.uid, sdk.appId, sdk.session, "mz");
			
			JSONObject jsonObject = new JSONObject(resultString);
			LogUtil.log( "登陆json--" + jsonObject.toString());
			if (jsonObject.getInt("code") == 200) {
				LogUtil.log( "uid--" + MeizuSdk.uid);
				LoginRecorder.recordLogin(sdk.activity, MeizuSdk.uid, "", sdk.callBack);
				sdk.submitLoginToken(MeizuSdk.uid);
			} else {
				sdk.onLoginFailed();
			}
		} catch (JSONException e) {
			LogUtil.log( "登陆参数解析出错");
			sdk.onLoginFailed();
			e.printStackTrace();
		}
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
	
}
