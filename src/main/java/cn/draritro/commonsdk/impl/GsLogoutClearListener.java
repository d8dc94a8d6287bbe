/*
 * Logout listener that clears the adapter's userInfo when the platform reports result 1, so later
 * Guangsu tasks that check userInfo skip their server calls; other results leave it set.
 */
package cn.draritro.commonsdk.impl;

import com.guangsu.platform.listener.OnLogoutListener;

class GsLogoutClearListener implements OnLogoutListener {
	private final GuangsuSdkAdapter outer;

	GsLogoutClearListener(GuangsuSdkAdapter guangsuSdkAdapter) {
		this.outer = guangsuSdkAdapter;
	}

	public void logoutCallback(int result) {
		switch (result) {
		case 1:
			this.outer.userInfo = null;
			break;
		default:
			break;
		}
	}
}
