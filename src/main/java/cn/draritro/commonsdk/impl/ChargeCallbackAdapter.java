package cn.draritro.commonsdk.impl;

import android.text.TextUtils;

import cn.draritro.commonsdk.util.LogUtil;

import com.jiubang.game2324.RechargeCallBack;

class ChargeCallbackAdapter implements RechargeCallBack {
	ChargeCallbackAdapter(Game2324SdkImpl sdk) {
		this.sdk = sdk;
	}

	final Game2324SdkImpl sdk;

	@Override
	public void callback(String backString) {
		LogUtil.log(backString);
		// A non-empty answer is only logged; an empty one reports an incomplete charge.
		if (!TextUtils.isEmpty(backString) && backString.length() > 1) {
			LogUtil.log(backString);
		} else {
			sdk.onChargeIncomplete();
			return;
		}
	}
}
