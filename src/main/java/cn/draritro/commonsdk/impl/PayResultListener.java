/*
 * Turns the LenovoGameApi pay result into LenovoSdk charge callbacks. Status 1001 reports
 * completion unless a non-empty paySign fails isLegalSign against the configured app key. Every
 * other status reports the incomplete result.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.util.SdkConfig;

import com.lenovo.lsf.gamesdk.LenovoGameApi;

class PayResultListener implements LenovoGameApi.IPayResult{
	final LenovoSdk sdk;
	final Activity activity;
	PayResultListener(LenovoSdk sdk, Activity activity){
		this.sdk = sdk;
		this.activity = activity;
	}
	@Override
	public void onPayResult(int statusCode, String paySign, String result) {
		if (1001 == statusCode) {
			if (!TextUtils.isEmpty(paySign)
					&& !LenovoGameApi.GamePayRequest.isLegalSign(paySign, SdkConfig.getAppKey(activity))) {
				// 签名校验不通过，按充值未完成回调
				sdk.onChargeIncomplete();
				return;
			}
			sdk.onChargeComplete();
		} else{
			sdk.onChargeIncomplete();
		}
	}

}
