// Stand-in for the China Unicom account SDK's listener types (the real SDK can't be had).
package com.unipay.account;

public interface AccountAPI {
	interface OnLoginResultListener {
		void onLoginResult(int ret);
	}

	interface OnAccountStatusChangedListener {
		void onAccountSwitched();

		void onLogout();
	}

	class BusyException extends Exception {
	}
}
