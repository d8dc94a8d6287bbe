/*
 * Handles the result of the Downjoy login dialog for DownjoySdkAdapter. Both error paths report a
 * failed login, while success stores the user id, records the login and starts its upload.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;

import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginRecorder;

class DownjoyLoginCallback extends CallbackListener {
	final DownjoySdkAdapter owner;

	DownjoyLoginCallback(DownjoySdkAdapter owner) {
		this.owner = owner;
	}

	public void onError(Error error) {
		super.onError(error);
		this.owner.notifyLoginFailed();
	}

	public void onLoginError(DownjoyError error) {
		super.onLoginError(error);
		this.owner.notifyLoginFailed();
	}

	public void onLoginSuccess(Bundle bundle) {
		super.onLoginSuccess(bundle);
		String mid = bundle.getString("dj_mid");
		String userName = bundle.getString("dj_username");
		bundle.getString("dj_token");
		// The static uid is read later by getOderId and by the gold-sending and extend-data tasks.
		// It stays set across adapter instances until the next successful login.
		DownjoySdkAdapter.uid = mid;
		LoginRecorder.recordLogin(this.owner.activity, mid, userName,
				this.owner.callback);
		this.owner.uploadLogin(mid);
	}

	public void onSwitchAccountAndRestart() {
		super.onSwitchAccountAndRestart();
		LogUtil.log("onSwitchAccountAndRestart");
	}
}
