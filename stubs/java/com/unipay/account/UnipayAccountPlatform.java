// Stand-in for the China Unicom account platform (sign-in that can't be had here). Login answers 0
// and keeps StandIn.account as the current user, or 1 (cancelled) while none is set. Answers come on
// the main thread.
package com.unipay.account;

import android.app.Activity;

import standin.StandIn;

public class UnipayAccountPlatform {
	private static final UnipayAccountPlatform INSTANCE = new UnipayAccountPlatform();
	public static String cpId;
	public static String clientKey;
	public boolean floaticon;
	public boolean userCenterShown;
	public boolean exited;
	private UserInfo current;
	private AccountAPI.OnAccountStatusChangedListener statusListener;

	public static void init(Activity activity, String id, String key) {
		cpId = id;
		clientKey = key;
	}

	public static UnipayAccountPlatform getInstance() {
		return INSTANCE;
	}

	public void setAccountStatusChangedListener(AccountAPI.OnAccountStatusChangedListener listener) {
		statusListener = listener;
	}

	public void login(final AccountAPI.OnLoginResultListener listener) throws AccountAPI.BusyException {
		final String account = StandIn.account;
		current = account == null ? null : new UserInfo(account);
		exited = false;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.onLoginResult(account == null ? 1 : 0);
			}
		});
	}

	public UserInfo getCurrentUserInfo() {
		return current;
	}

	public void enterUsercenter() {
		userCenterShown = true;
	}

	public void enableFloaticon(boolean enable) {
		floaticon = enable;
	}

	public void exitSDK() {
		exited = true;
	}

	/** What the user does in the user centre: switches to StandIn.account, or logs out while none is set. */
	public void userChangesAccount() {
		current = StandIn.account == null ? null : new UserInfo(StandIn.account);
		if (current == null) {
			statusListener.onLogout();
		} else {
			statusListener.onAccountSwitched();
		}
	}
}
