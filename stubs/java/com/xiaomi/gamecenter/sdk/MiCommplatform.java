// Stand-in for the Xiaomi game SDK (sign-in and billing that can't be had here). Login answers 0 with
// StandIn.account, or LOGIN_CANCEL while none is set; logout answers 0 with no account; a payment
// answers PAY_CANCEL unless a test sets StandIn.paid, then 0. Answers come on the main thread.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

import standin.StandIn;

public class MiCommplatform {
	public static final int LOGIN_CANCEL = -12;
	public static final int PAY_CANCEL = -18004;
	private static final MiCommplatform INSTANCE = new MiCommplatform();
	public static MiAppInfo appInfo;
	public MiBuyInfoOnline lastPurchase;
	public Bundle lastPayParams;

	public static void Init(Activity activity, MiAppInfo info) {
		appInfo = info;
	}

	public static MiCommplatform getInstance() {
		return INSTANCE;
	}

	public void miLogin(Activity activity, final OnLoginProcessListener listener) {
		final String account = StandIn.account;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				if (account == null) {
					listener.finishLoginProcess(LOGIN_CANCEL, null);
				} else {
					listener.finishLoginProcess(0, new MiAccountInfo(account));
				}
			}
		});
	}

	public void miLogout(final OnLoginProcessListener listener) {
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.finishLoginProcess(0, null);
			}
		});
	}

	public void miUniPayOnline(Activity activity, MiBuyInfoOnline info, Bundle params,
			final OnPayProcessListener listener) {
		lastPurchase = info;
		lastPayParams = params;
		final boolean paid = StandIn.paid;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.finishPayProcess(paid ? 0 : PAY_CANCEL);
			}
		});
	}

	/** The stand-in entrance page (XiaomiEntranceActivity) is always there. */
	public boolean canOpenEntrancePage() {
		return true;
	}
}
