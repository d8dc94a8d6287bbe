// Stand-in for the Game2324 (3G) SDK's InitCallBack (the real SDK can't be had).
package com.jiubang.game2324;

public interface InitCallBack {
	void callback(int result);
}
