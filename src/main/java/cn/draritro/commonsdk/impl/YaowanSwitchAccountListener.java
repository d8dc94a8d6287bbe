/*
 * Switch-account listener that, on status 0, stores the new uid, records the login and reports
 * success to the stored callback. Every other status is ignored, so no callback fires.
 */
package cn.draritro.commonsdk.impl;

import com.yw.platform.YWCallBackListener;
import com.yw.platform.YWPlatform;

import cn.draritro.commonsdk.util.LoginRecorder;

class YaowanSwitchAccountListener extends YWCallBackListener.OnSwitchAccountListener {
	final YaowanSdkImpl sdkImpl;

	YaowanSwitchAccountListener(YaowanSdkImpl sdkImpl) {
		this.sdkImpl = sdkImpl;
	}

	@Override
	public void onSwitchAccount(final int nStatusCode) {
		switch (nStatusCode) {
		case 0:
			// nStatusCode == 0 success nStatusCode != 0 fail
			YaowanSdkImpl.userId = ""
					+ YWPlatform.getInstance().ywGetUid();
			
			// Records the login with an empty second value and the stored callback.
			LoginRecorder.recordLogin(sdkImpl.activity, YaowanSdkImpl.userId,
					"", sdkImpl.callBack);

			sdkImpl.callBack.onFinish("切换账号成功", 0);
			break;


		}

	}

}
