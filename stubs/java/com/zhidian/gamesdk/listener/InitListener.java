// Stand-in for the ZhiDian SDK's init listener (the real SDK can't be had).
package com.zhidian.gamesdk.listener;

public interface InitListener {
	void initSuccess();

	void initFail(String reason);
}
