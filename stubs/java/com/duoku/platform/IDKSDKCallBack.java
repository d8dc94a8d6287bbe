// Stand-in for the Duoku (Baidu games) SDK's callback (the real SDK can't be had).
package com.duoku.platform;

public abstract class IDKSDKCallBack {
	public abstract void onResponse(String response);
}
