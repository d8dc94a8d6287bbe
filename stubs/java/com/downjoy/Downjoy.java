// Stand-in for the Downjoy (dangle) SDK (sign-in and billing that can't be had here). Login answers
// onLoginSuccess with StandIn.account (dj_mid, dj_username, dj_token), or onLoginError (cancelled)
// while none is set; a payment answers onPaymentError unless a test sets StandIn.paid; the member
// centre answers as the user going back.
package com.downjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import standin.StandIn;

public class Downjoy {
	private static Downjoy instance;
	public final String[] params;
	public int initLocation = -1;
	public boolean iconAfterLogin;
	public boolean restartOnSwitch;
	public boolean resumed;
	public boolean destroyed;
	public float lastMoney;
	private String mid;

	private Downjoy(String... params) {
		this.params = params;
	}

	public static Downjoy getInstance(Context context, String merchantId, String appId, String serverSeqNum,
			String appKey) {
		instance = new Downjoy(merchantId, appId, serverSeqNum, appKey);
		return instance;
	}

	public static Downjoy getInstance() {
		return instance;
	}

	public void setInitLocation(int location) {
		initLocation = location;
	}

	public void showDownjoyIconAfterLogined(boolean show) {
		iconAfterLogin = show;
	}

	public void setRestartOnSwitchAccount(boolean restart) {
		restartOnSwitch = restart;
	}

	public void resume(Activity activity) {
		resumed = true;
	}

	public void pause() {
		resumed = false;
	}

	public void destroy() {
		destroyed = true;
	}

	public void openLoginDialog(Activity activity, final CallbackListener listener) {
		final String account = StandIn.account;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				if (account == null) {
					listener.onLoginError(new DownjoyError(1, "cancelled"));
					return;
				}
				mid = account;
				Bundle bundle = new Bundle();
				bundle.putString("dj_mid", account);
				bundle.putString("dj_username", account);
				bundle.putString("dj_token", StandIn.tokenOf(account));
				listener.onLoginSuccess(bundle);
			}
		});
	}

	public void logout(Activity activity, final CallbackListener listener) {
		mid = null;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.onLogoutSuccess();
			}
		});
	}

	public void getInfo(Activity activity, final CallbackListener listener) {
		final String account = mid;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				if (account == null) {
					listener.onInfoError(new DownjoyError(2, "not logged in"));
					return;
				}
				Bundle bundle = new Bundle();
				bundle.putString("dj_mid", account);
				bundle.putString("dj_username", account);
				bundle.putString("dj_nickname", account);
				bundle.putString("dj_gender", "");
				bundle.putString("dj_level", "1");
				bundle.putString("dj_avatarUrl", "");
				bundle.putString("dj_createdDate", "0");
				listener.onInfoSuccess(bundle);
			}
		});
	}

	public void openMemberCenterDialog(Activity activity, final CallbackListener listener) {
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.onMemberCenterBack();
			}
		});
	}

	public void openPaymentDialog(Activity activity, float money, String productName, final String extInfo,
			final CallbackListener listener) {
		lastMoney = money;
		final boolean paid = StandIn.paid;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				if (paid) {
					listener.onPaymentSuccess(extInfo);
				} else {
					listener.onPaymentError(new DownjoyError(3, "cancelled"), extInfo);
				}
			}
		});
	}
}
