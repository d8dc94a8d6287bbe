package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LogUtil;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.info.OrderInfo;

/**
 * Only logs the payment result; it does not call the game's callback or report to the server.
 */
class PayListener implements UCCallbackListener {

	final UcChannelSdk channel;

	PayListener(UcChannelSdk channel) {
		this.channel = channel;
	}

	public void onPayResult(int arg0, OrderInfo arg1) {
		LogUtil.log("pay" + arg0 );
		switch (arg0) {
		// Status 0 prints order details to stdout; every other status is ignored.
		case 0:
			String orderId = arg1.getOrderId();
			float amount = arg1.getOrderAmount();
			int payWay = arg1.getPayWay();
			String str = arg1.getPayWayName();
			// getOrderAmount returns a float.
			System.out.print(orderId + "," + amount + "," + payWay + ","
					+ str);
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
