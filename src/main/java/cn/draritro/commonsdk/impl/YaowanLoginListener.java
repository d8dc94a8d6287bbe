/*
 * Login listener that, on status 0, reads the uid from YWPlatform into the static userId, records
 * the login with the stored callback and starts the uid report. On any other status it calls
 * notifyLoginFailed.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import com.yw.platform.YWCallBackListener;
import com.yw.platform.YWPlatform;

import cn.draritro.commonsdk.util.LoginRecorder;

class YaowanLoginListener extends YWCallBackListener.OnLoginProcessListener {
	final YaowanSdkImpl sdkImpl;
	final Activity activity;

	YaowanLoginListener(YaowanSdkImpl sdkImpl, Activity activity) {
		this.sdkImpl = sdkImpl;
		this.activity = activity;
	}

	@Override
	public void finishLoginProcess(int nStatusCode) {
		if (nStatusCode == 0) { // nStatusCode == 0 success nStatusCode != 0 fail
			YaowanSdkImpl.userId = "" + YWPlatform.getInstance().ywGetUid();
			LoginRecorder.recordLogin(activity, YaowanSdkImpl.userId, "",
					sdkImpl.callBack);
			sdkImpl.reportUid(YaowanSdkImpl.userId);
		} else {
			sdkImpl.notifyLoginFailed();
		}

	}

}
