/*
 * On logout result 1 it clears the adapter's userInfo and at once starts a new login, using the
 * adapter's stored activity and callback and null login info. Other results do nothing.
 */
package cn.draritro.commonsdk.impl;

import com.guangsu.platform.listener.OnLogoutListener;

class GsLogoutReloginListener implements OnLogoutListener {
	private final GuangsuSdkAdapter outer;

	GsLogoutReloginListener(GuangsuSdkAdapter guangsuSdkAdapter) {
		this.outer = guangsuSdkAdapter;
	}

	public void logoutCallback(int result) {
		switch (result) {
		case 1:
			this.outer.userInfo = null;
			this.outer.login(this.outer.activity, null, this.outer.callback);
			break;
		default:
			break;
		}
	}
}
