/*
 * Reports code 0 with a fixed message to the callback given to NdSdk.setLogoutListener each time
 * the platform calls onPlatformBackground.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.nd.commplatform.NdMiscCallbackListener;

class PlatformBackgroundListener implements NdMiscCallbackListener.OnPlatformBackground {
	final NdSdk sdk;
	final CommonSdkCallBack callBack;

	PlatformBackgroundListener(NdSdk sdk, CommonSdkCallBack callBack) {
		this.sdk = sdk;
		this.callBack = callBack;
	}

	public void onPlatformBackground () {
		callBack.onFinish("退出了平台界面", 0);
	}
}
