// Stand-in for China Mobile MM billing's listener (the real billing SDK can't be had).
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onBillingFinish(int code, HashMap hashMap);

	void onInitFinish(int code);

	void onQueryFinish(int code, HashMap hashMap);

	void onUnsubscribeFinish(int code);
}
