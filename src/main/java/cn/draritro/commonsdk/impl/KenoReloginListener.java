/*
 * Given to the SDK's logout during relogin. Whatever code comes back, it starts a fresh login with
 * the activity, login info and callback captured when reLogin was called.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.bykernel.sdk.KNCallbackListener;

class KenoReloginListener implements KNCallbackListener {
	private final KenoSdkImpl outer;
	private final Activity activity;
	private final CommonSdkLoginInfo info;
	private final CommonSdkCallBack back;

	KenoReloginListener(KenoSdkImpl kenoSdkImpl, Activity activity,
			CommonSdkLoginInfo info, CommonSdkCallBack back) {
		outer = kenoSdkImpl;
		this.activity = activity;
		this.info = info;
		this.back = back;
	}

	@Override
	public void callback(int code, String msg) {
		// 注销后重新登录
		outer.login(activity, info, back);
	}
}
