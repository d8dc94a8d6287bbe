// Stand-in for the Meizu game centre's login listener (the real SDK can't be had).
package com.meizu.gamecenter.sdk;

public interface MzLoginListener {
	void onLoginResult(int code, MzAccountInfo accountInfo, String errorMsg);
}
