// Stand-in for the ZhiDian SDK's logout listener (the real SDK can't be had).
package com.zhidian.gamesdk.listener;

public interface ILogOutListener {
	void logouting();

	void logoutSuccess();

	void logoutFail();
}
