/*
 * Maps the payOnline result to the sdk's charge callbacks: code 0 reports success and logs the
 * order id, code 2 reports failure without a log, and every other code reports failure with the
 * error message logged.
 */
package cn.draritro.commonsdk.impl;

import com.meizu.gamecenter.sdk.MzBuyInfo;
import com.meizu.gamecenter.sdk.MzPayListener;

import cn.draritro.commonsdk.util.LogUtil;

class MeizuPayResultListener implements MzPayListener {
	final MeizuPayOrderTask task;
	MeizuPayResultListener(MeizuPayOrderTask task){
		this.task = task;
	}
	@Override
	public void onPayResult(int code, MzBuyInfo info, String errorMsg) {
		switch (code) {
		case 0:// 调用支付接口成功
			LogUtil.log( "支付成功 : " + info.getOrderId());
			task.sdk.onChargeSuccess();
			break;
			
		case 2:
			task.sdk.onChargeFailed();
			break;
			
		default:
			// 支付失败
			task.sdk.onChargeFailed();
			LogUtil.log( "支付失败 : " + errorMsg + " , code = " + code);
			break;
		}
	}
}
