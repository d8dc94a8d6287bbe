/*
 * Handles the login result of NdSdk.reLogin the same way as a first login. The differences are
 * that LoginRecorder receives an empty nickname and the activity comes from the sdk field.
 */
package cn.draritro.commonsdk.impl;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdMiscCallbackListener;

import cn.draritro.commonsdk.util.LoginRecorder;

class ReloginListener implements NdMiscCallbackListener.OnLoginProcessListener {
	final NdSdk sdk;

	ReloginListener(NdSdk sdk) {
		this.sdk = sdk;
	}

	public void finishLoginProcess(int nextAct) {
		switch (nextAct) {
		case -12:
			sdk.notifyLoginStatus(2);
			break;
		case 0:
			String uid = NdCommplatform.getInstance().getLoginUin();
			String name = "";
			LoginRecorder.recordLogin(sdk.activity, uid, name, sdk.callBack);
			sdk.reportLogin(uid);
			break;
		default:
			sdk.notifyLoginStatus(-1);
			break;
		}
	}
}
