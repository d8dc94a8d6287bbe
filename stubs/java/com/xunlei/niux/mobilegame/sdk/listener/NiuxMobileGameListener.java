// Stand-in for the Xunlei (Niux) SDK's listener base (the real SDK can't be had): every event does
// nothing unless a listener overrides it.
package com.xunlei.niux.mobilegame.sdk.listener;

import com.xunlei.niux.mobilegame.sdk.vo.User;

public abstract class NiuxMobileGameListener {
	public void onAcitvityFinish() {
	}

	public void onChargeStart(int code, String msg, String appData) {
	}

	public void onChargeFinish(int code, String msg, String appData) {
	}

	public void onLoginFinish(int code, User user) {
	}

	public void onLogout() {
	}

	public void onSDKInitialized(int code) {
	}
}
