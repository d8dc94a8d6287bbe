/*
 * Pay listener for the unfixed-amount path, with the same mapping as the fixed one: 0 or -105
 * counts as success, and anything else as failure.
 */
package cn.draritro.commonsdk.impl;

import com.yw.platform.YWCallBackListener;

class YaowanUnfixedPayListener extends YWCallBackListener.OnPayProcessListener {
	final YaowanSdkImpl sdkImpl;

	YaowanUnfixedPayListener(YaowanSdkImpl sdkImpl) {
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
