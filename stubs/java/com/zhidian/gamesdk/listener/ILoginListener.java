// Stand-in for the ZhiDian SDK's login listener (the real SDK can't be had).
package com.zhidian.gamesdk.listener;

public interface ILoginListener {
	void loginging();

	void loginSuccess(String sessionID, String uid);

	void loginFail();
}
