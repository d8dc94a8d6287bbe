// Stand-in for the Youle (xdwan) SDK's InitCallBackListener (the real SDK can't be had).
package com.xdwan.gamesdk.init;

public interface InitCallBackListener {
	void callback(int code, String msg);
}
