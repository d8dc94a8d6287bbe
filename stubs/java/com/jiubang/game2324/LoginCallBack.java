// Stand-in for the Game2324 (3G) SDK's LoginCallBack (the real SDK can't be had).
package com.jiubang.game2324;

public interface LoginCallBack {
	void callback(int result, String uid, String data);
}
