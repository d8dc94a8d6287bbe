// Stand-in for the WinAds (ddle) SDK's listener (the real SDK can't be had).
package com.plugin.interfaces;

public interface SDKListener {
	void onFinish(Object result);
}
