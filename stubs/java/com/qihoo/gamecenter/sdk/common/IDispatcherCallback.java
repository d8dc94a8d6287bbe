// Stand-in for the 360 SDK's callback (the real SDK can't be had).
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
	void onFinished(String data);
}
