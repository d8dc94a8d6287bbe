// Stand-in for the Game2324 (3G) SDK's RechargeCallBack (the real SDK can't be had).
package com.jiubang.game2324;

public interface RechargeCallBack {
	void callback(String result);
}
