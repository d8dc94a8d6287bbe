// Stand-in for the Youle (xdwan) SDK's CheckPayCallBackListener (the real SDK can't be had).
package com.xdwan.gamesdk.init;

public interface CheckPayCallBackListener {
	void callback(int code);
}
