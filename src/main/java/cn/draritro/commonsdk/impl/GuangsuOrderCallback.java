/*
 * Turns a Guangsu order result into the adapter's charge callback. Code 1 reports completion with
 * status 0, and every other code reports unfinished -2; both branches log the order number and
 * money.
 */
package cn.draritro.commonsdk.impl;

import com.guangsu.platform.listener.OnOrderListener;
import com.guangsu.platform.model.GSOrderInfo;

import cn.draritro.commonsdk.util.LogUtil;

class GuangsuOrderCallback implements OnOrderListener {
	final GuangsuSdkAdapter owner;

	GuangsuOrderCallback(GuangsuSdkAdapter owner) {
		this.owner = owner;
	}

	public void orderCallback(int code, GSOrderInfo orderInfo) {
		if (code == 1) {
			LogUtil.logWithTag("支付成功  开发商订单号：" + orderInfo.getOrderNo()
					+ " 金额：" + orderInfo.getMoney(), "支付");
			this.owner.notifyChargeSuccess();
		} else {
			LogUtil.logWithTag("支付失败  开发商订单号：" + orderInfo.getOrderNo()
					+ " 金额：" + orderInfo.getMoney(), "支付");
			this.owner.notifyChargeUnfinished();
		}
	}
}
