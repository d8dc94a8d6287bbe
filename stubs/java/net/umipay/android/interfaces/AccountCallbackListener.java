// Stand-in for the Youmi (umipay) SDK's account listener (the real SDK can't be had).
package net.umipay.android.interfaces;

import net.umipay.android.GameUserInfo;

public interface AccountCallbackListener {
	void onLogin(int code, GameUserInfo userInfo);

	void onLogout(int code);
}
