package cn.draritro.commonsdk.impl;

import com.baina.sdk.OnBNSDKListener;
import com.baina.sdk.entity.BNSDKOrderResult;

import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginRecorder;

/**
 * Forwards BN SDK events to the adapter; every outcome is reported through the adapter, never
 * directly to a game callback.
 */
class BnSdkListener implements OnBNSDKListener {
	final BnSdkAdapter session;

	BnSdkListener(BnSdkAdapter paramBnSdkAdapter) {
		this.session = paramBnSdkAdapter;
	}

	public void OnLoginCancel() {
		this.session.notifyLoginResult(-1);
	}

	public void OnLoginFinish(int paramInt, String paramString1,
			String paramString2) {
		// The numeric SDK user id is stored as a decimal string, e.g. 1024 becomes "1024".
		this.session.userId = ("" + paramInt);
		LoginRecorder.recordLogin(this.session.activity, "" + paramInt, paramString2,
				this.session.callBack);
		this.session.uploadLogin("" + paramInt);
	}

	public void OnOrderApply(String paramString) {

	}

	public void OnOrderCancel(String paramString) {
		this.session.notifyChargeUnfinished();
	}

	public void OnOrderFinish(int paramInt,
			BNSDKOrderResult paramBNSDKOrderResult) {
		LogUtil.log("SDK回调： 订单支付结束");
		LogUtil.log("返回码：" + paramInt + " (100=成功，199=错误)");
		// The result object may be null; skip the detail logs then.
		if (paramBNSDKOrderResult != null) {
			LogUtil.log("订单号：" + paramBNSDKOrderResult.getOrderNo());
			LogUtil.log("支付方式：" + String.valueOf(paramBNSDKOrderResult.getPayBy()));
			LogUtil.log("金额：" + paramBNSDKOrderResult.getAmount());
			LogUtil.log("信息：" + paramBNSDKOrderResult.getMsg());
		}
		if (paramInt == 100) {
			this.session.notifyChargeFinished();
		} else {
			this.session.notifyChargeUnfinished();
		}
	}
}
