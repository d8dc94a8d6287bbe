// Stand-in for vivo's account and pay SDK, which can't be had here; named in its own words, with only
// what VivoActivty calls. Login answers RESULT_OK with StandIn.account as the open id, or
// RESULT_CANCELED while none is set; a payment answers RESULT_CANCELED unless a test sets
// StandIn.paid. Answers come on the main thread.
package standin;

import android.app.Activity;

public class VivoSdk {
	public static String lastOrder;
	public static String lastSign;
	public static int lastAmount;

	public interface ResultListener {
		void onResult(int resultCode, String openId);
	}

	public static void login(Activity activity, final ResultListener listener) {
		final String account = StandIn.account;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.onResult(account == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, account);
			}
		});
	}

	public static void pay(Activity activity, String order, String sign, int amount, final ResultListener listener) {
		lastOrder = order;
		lastSign = sign;
		lastAmount = amount;
		final boolean paid = StandIn.paid;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.onResult(paid ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
			}
		});
	}
}
