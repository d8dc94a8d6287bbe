// Stand-in for the Xunlei (Niux) mobile game SDK (sign-in and billing that can't be had here). Init
// answers 200; login answers 0 with StandIn.account, or 1 (cancelled) while none is set; the charge
// centre answers onChargeStart, then onChargeFinish 0 when a test sets StandIn.paid, else 1.
package com.xunlei.niux.mobilegame.sdk.platform;

import android.app.Activity;

import com.xunlei.niux.mobilegame.sdk.listener.NiuxMobileGameListener;
import com.xunlei.niux.mobilegame.sdk.vo.User;

import standin.StandIn;

public class NiuxMobileGame {
	private static final NiuxMobileGame INSTANCE = new NiuxMobileGame();
	public String gameId;
	public int rate;
	public boolean floatShown;
	public int lastChargeAmount;
	public String lastChargeRole;
	private NiuxMobileGameListener listener;

	public static NiuxMobileGame getInstance() {
		return INSTANCE;
	}

	public void initMobileGame(String gameId, String secret, int rate, String productName, String channel,
			String key, final NiuxMobileGameListener gameListener, Activity activity) {
		this.gameId = gameId;
		this.rate = rate;
		listener = gameListener;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				gameListener.onSDKInitialized(200);
			}
		});
	}

	public void login(Activity activity) {
		final String account = StandIn.account;
		final NiuxMobileGameListener target = listener;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				target.onLoginFinish(account == null ? 1 : 0, account == null ? null : new User(account));
			}
		});
	}

	public void logout(Activity activity) {
		final NiuxMobileGameListener target = listener;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				target.onLogout();
			}
		});
	}

	public void chargeCenter(Activity activity, String roleId, String serverId, int amount, final String appData) {
		lastChargeAmount = amount;
		lastChargeRole = roleId;
		final boolean paid = StandIn.paid;
		final NiuxMobileGameListener target = listener;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				target.onChargeStart(0, "start", appData);
				target.onChargeFinish(paid ? 0 : 1, paid ? "ok" : "cancelled", appData);
			}
		});
	}

	public void createFloatView(Activity activity) {
		floatShown = true;
	}

	public void destoryFloatView(Activity activity) {
		floatShown = false;
	}
}
