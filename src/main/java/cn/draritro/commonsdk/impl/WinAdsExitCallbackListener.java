/*
 * Passed to hdLogin as the exit listener; the result is only logged and the game's callback is
 * never called.
 */
package cn.draritro.commonsdk.impl;

import com.plugin.interfaces.SDKListener;

import cn.draritro.commonsdk.util.LogUtil;

class WinAdsExitCallbackListener implements SDKListener {
	
	final WinAdsSdkAdapter owner;
	
	WinAdsExitCallbackListener(WinAdsSdkAdapter in) {
		owner = in;
	}

	@Override
	public void onFinish(Object o) {
		LogUtil.log("退出回调--" + o);
	}

}
