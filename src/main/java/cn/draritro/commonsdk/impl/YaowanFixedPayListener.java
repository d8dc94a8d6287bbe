/*
 * Pay listener for fixed-amount payments: status 0 or -105 is reported through
 * notifyChargeSuccess, and any other status through notifyChargeFailed.
 */
package cn.draritro.commonsdk.impl;

import com.yw.platform.YWCallBackListener;

class YaowanFixedPayListener extends YWCallBackListener.OnPayProcessListener {
	final YaowanSdkImpl sdkImpl;

	YaowanFixedPayListener(YaowanSdkImpl sdkImpl) {
		this.sdkImpl = sdkImpl;
	}

	@Override
	public void finishPayProcess(int nStatusCode) {
		if (nStatusCode == 0 || nStatusCode == -105) {
			sdkImpl.notifyChargeSuccess();
		} else {
			sdkImpl.notifyChargeFailed();

		}

	}

}
