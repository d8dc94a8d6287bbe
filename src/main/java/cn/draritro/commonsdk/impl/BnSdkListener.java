/*
 * Forwards the SDK's login and order events to the BnSdkAdapter session it was built with, which
 * turns them into callbacks for the game.
 */
package cn.draritro.commonsdk.impl;

import com.baina.sdk.OnBNSDKListener;
import com.baina.sdk.entity.BNSDKOrderResult;

import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginRecorder;

class BnSdkListener implements OnBNSDKListener {
	final BnSdkAdapter session;

	BnSdkListener(BnSdkAdapter session) {
		this.session = session;
	}

	public void OnLoginCancel() {
		this.session.notifyLoginResult(-1);
	}

	/**
	 * The numeric uid becomes a decimal string, so 42 gives "42". That string is stored as the
	 * session's user id, recorded with the nickname and uploaded.
	 */
	public void OnLoginFinish(int uid, String token,
			String nickName) {
		this.session.userId = ("" + uid);
		LoginRecorder.recordLogin(this.session.activity, "" + uid, nickName,
				this.session.callBack);
		this.session.uploadLogin("" + uid);
	}

	public void OnOrderApply(String orderId) {

	}

	public void OnOrderCancel(String orderId) {
		this.session.notifyChargeUnfinished();
	}

	public void OnOrderFinish(int code,
			BNSDKOrderResult result) {
		LogUtil.log("SDK回调： 订单支付结束");
		LogUtil.log("返回码：" + code + " (100=成功，199=错误)");
		if (result != null) {
			LogUtil.log("订单号：" + result.getOrderNo());
			LogUtil.log("支付方式：" + String.valueOf(result.getPayBy()));
			LogUtil.log("金额：" + result.getAmount());
			LogUtil.log("信息：" + result.getMsg());
		}
		// Only code 100 counts as paid, and any other code, 199 included, reports the charge as
		// unfinished. A null result is simply not logged.
		if (code == 100) {
			this.session.notifyChargeFinished();
		} else {
			this.session.notifyChargeUnfinished();
		}
	}
}
