/*
 * Handles the UC payment result that pay2 registers. It logs the code and, only for code 0, prints
 * the order id, amount and pay way to standard output. It never calls the game's callback.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LogUtil;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.info.OrderInfo;

class PayListener implements UCCallbackListener {

	final UcChannelSdk channel;

	PayListener(UcChannelSdk channel) {
		this.channel = channel;
	}

	public void onPayResult(int code, OrderInfo orderInfo) {
		LogUtil.log("pay" + code );
		switch (code) {
		case 0:
			// Only the success case reads orderInfo; for other codes orderInfo is not touched.
			String orderId = orderInfo.getOrderId();
			float amount = orderInfo.getOrderAmount();
			int payWay = orderInfo.getPayWay();
			String payWayName = orderInfo.getPayWayName();
			System.out.print(orderId + "," + amount + "," + payWay + ","
					+ payWayName);
			break;
			default:
			break;
		}
	}

	@Override
	public void callback(int i, Object obj) {
		onPayResult(i, (OrderInfo) obj);
	}

}
