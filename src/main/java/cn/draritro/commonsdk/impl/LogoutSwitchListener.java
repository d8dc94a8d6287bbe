/*
 * Registered through setReloginLisentener; when the UC SDK reports a logout with code 0, it tells
 * the game through the given callback to switch account. Other codes are ignored.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.uc.gamesdk.UCCallbackListener;

class LogoutSwitchListener implements UCCallbackListener {

	final UcChannelSdk channel;
	final CommonSdkCallBack callBack;

	LogoutSwitchListener(UcChannelSdk channel, CommonSdkCallBack callBack) {
		this.channel = channel;
		this.callBack = callBack;
	}

	public void onLogoutSwitch(int code, String msg) {
		if (code == 0) {
			// 注销成功，通知切换账号
			callBack.onFinish("用户切换账号", 0);

		}

	}

	@Override
	public void callback(int i, Object obj) {
		onLogoutSwitch(i, (String) obj);
	}

}
