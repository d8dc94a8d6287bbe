// Stand-in for the Youle (xdwan) SDK's LoginCallBackListener (the real SDK can't be had).
package com.xdwan.gamesdk.init;

public interface LoginCallBackListener {
	void callback(int code, String result);
}
