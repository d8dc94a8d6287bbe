/*
 * Turns the init status into a call on the stored callback: 0 reports success with code 0, while
 * -101 and -3 report code -1 with different messages. Any other status produces no callback.
 */
package cn.draritro.commonsdk.impl;

import com.yw.platform.YWCallBackListener;

class YaowanInitListener extends YWCallBackListener.OnInitCompleteListener {
	final YaowanSdkImpl sdkImpl;

	YaowanInitListener(YaowanSdkImpl sdkImpl) {
		this.sdkImpl = sdkImpl;
	}

	@Override
	public void onComplete(final int nStatusCode, String sMessage) {
		switch (nStatusCode) {
		case 0:
			sdkImpl.callBack.onFinish("初始化成功", 0);
			break;
		case -101:
			sdkImpl.callBack.onFinish("初始化失败", -1);
			break;
		case -3:
			sdkImpl.callBack.onFinish("网络异常", -1);
			break;

		}
	}
}
