// Stand-in for the Youle (xdwan) SDK's ChooseSerCallBackListener (the real SDK can't be had).
package com.xdwan.gamesdk.init;

public interface ChooseSerCallBackListener {
	void callback(int code);
}
