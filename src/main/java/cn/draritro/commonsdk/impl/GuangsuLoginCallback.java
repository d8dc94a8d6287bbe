/*
 * Handles the Guangsu login result for GuangsuSdkAdapter. Code 1 stores the user and reports the
 * login, codes 0 and 2 report failure -1, and any other code does nothing.
 */
package cn.draritro.commonsdk.impl;

import com.guangsu.platform.listener.OnLoginListener;
import com.guangsu.platform.model.GSUserInfo;

import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginRecorder;

class GuangsuLoginCallback implements OnLoginListener {
	final GuangsuSdkAdapter owner;

	GuangsuLoginCallback(GuangsuSdkAdapter owner) {
		this.owner = owner;
	}

	public void loginCallback(int code, GSUserInfo userInfo) {
		if (code == 1) {
			LogUtil.logWithTag("登录成功", "login");
			// userInfo is stored first because getOderId and getUserInfo read it, and the record
			// call below reads the uid and name back from it.
			this.owner.userInfo = userInfo;
			this.owner.uploadLogin(userInfo.getUid());
			LoginRecorder.recordLogin(this.owner.activity,
					this.owner.userInfo.getUid(), this.owner.userInfo
							.getUsername(), this.owner.callback);
		} else if (code == 0) {
			LogUtil.logWithTag("登录失败", "login");
			this.owner.notifyLoginResult(-1);
		} else if (code == 2) {
			this.owner.notifyLoginResult(-1);
		}
	}
}
