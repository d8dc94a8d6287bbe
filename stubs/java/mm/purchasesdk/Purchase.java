// Stand-in for China Mobile MM billing (can't be had here): init answers ready (100); an order
// answers unpaid (401, cancelled) unless a test sets StandIn.paid, then 102 with the order's fields.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

import standin.StandIn;

public class Purchase {
	private static final Purchase INSTANCE = new Purchase();
	public String appId;
	public String appKey;

	public static Purchase getInstance() {
		return INSTANCE;
	}

	public static String getReason(int code) {
		return code == 401 ? "用户取消" : code == 100 ? "初始化成功" : "订购成功";
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, final OnPurchaseListener listener) {
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.onInitFinish(100);
			}
		});
	}

	public void order(Context context, final String payCode, int count, final String tradeId, boolean multi,
			final OnPurchaseListener listener) {
		final boolean paid = StandIn.paid;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				if (!paid) {
					listener.onBillingFinish(401, null);
					return;
				}
				HashMap<String, String> result = new HashMap<String, String>();
				result.put("Paycode", payCode);
				result.put("TradeID", tradeId);
				listener.onBillingFinish(102, result);
			}
		});
	}
}
