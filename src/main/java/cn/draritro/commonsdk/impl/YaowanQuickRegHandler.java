/*
 * Handler that starts quick registration with the stored Activity whenever it receives a message.
 * The no-argument Handler constructor binds it to the Looper of the thread that builds it, and
 * exceptions are logged under the tag "reg".
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;

import com.yw.platform.YWPlatform;

import cn.draritro.commonsdk.util.LogUtil;

class YaowanQuickRegHandler extends Handler {
	final YaowanSdkImpl sdkImpl;

	YaowanQuickRegHandler(YaowanSdkImpl sdkImpl) {
		this.sdkImpl = sdkImpl;
	}

	@Override
	public void handleMessage(Message msg) {

		try {
			YWPlatform.getInstance().quickReg(sdkImpl.activity,
					new QuickRegListener(this));
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.logWithTag(e.getMessage() + "", "reg");
		}
	}
}
