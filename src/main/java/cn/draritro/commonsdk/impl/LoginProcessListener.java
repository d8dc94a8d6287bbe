/*
 * Turns the platform's login result into a callback for NdSdk.login.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdMiscCallbackListener;

import cn.draritro.commonsdk.util.LoginRecorder;

class LoginProcessListener implements NdMiscCallbackListener.OnLoginProcessListener {
	final NdSdk sdk;

	final Activity activity;

	LoginProcessListener(NdSdk sdk, Activity activity) {
		this.sdk = sdk;
		this.activity = activity;
	}

	public void finishLoginProcess(int nextAct) {
		// Result -12 reports login status 2. Result 0 records the uin and nickname through
		// LoginRecorder with the sdk's current callback, then starts the server login report. Any
		// other value reports -1.
		switch (nextAct) {
		case -12:
			sdk.notifyLoginStatus(2);
			break;
		case 0:
			String uid = NdCommplatform.getInstance().getLoginUin();
			String name = NdCommplatform.getInstance().getLoginNickName();
			LoginRecorder.recordLogin(activity, uid, name, sdk.callBack);
			sdk.reportLogin(uid);
			break;
		default:
			sdk.notifyLoginStatus(-1);
			break;
		}
	}
};
