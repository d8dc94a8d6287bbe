// Stand-in for the Downjoy SDK's callback base (the real SDK can't be had): every event does nothing
// unless a listener overrides it.
package com.downjoy;

import android.os.Bundle;

public abstract class CallbackListener {
	public void onError(Error error) {
	}

	public void onLoginError(DownjoyError error) {
	}

	public void onLoginSuccess(Bundle bundle) {
	}

	public void onSwitchAccountAndRestart() {
	}

	public void onLogoutError(DownjoyError error) {
	}

	public void onLogoutSuccess() {
	}

	public void onInfoError(DownjoyError error) {
	}

	public void onInfoSuccess(Bundle bundle) {
	}

	public void onMemberCenterBack() {
	}

	public void onMemberCenterError(DownjoyError error) {
	}

	public void onPaymentError(DownjoyError error, String orderNo) {
	}

	public void onPaymentSuccess(String orderNo) {
	}
}
