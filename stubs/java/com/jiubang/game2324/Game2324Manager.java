// Stand-in for the Game2324 (3G) SDK (sign-in and billing that can't be had here). Init answers 1;
// login answers 1 with StandIn.account, or 0 (cancelled) while none is set; a recharge answers an
// empty result unless a test sets StandIn.paid, then the paid order's reference.
package com.jiubang.game2324;

import android.app.Activity;

import standin.StandIn;

public class Game2324Manager {
	private static final Game2324Manager INSTANCE = new Game2324Manager();
	public String appId;
	public boolean floatbarShown;
	public boolean floatbarDestroyed;
	public int lastAmount;
	public String lastReference;
	private String uid;

	public static Game2324Manager getInstance() {
		return INSTANCE;
	}

	public void Init(Activity activity, String appId, int gameId, final InitCallBack callBack) {
		this.appId = appId;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				callBack.callback(1);
			}
		});
	}

	public void Login(Activity activity, final LoginCallBack callBack) {
		final String account = StandIn.account;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				uid = account;
				if (account == null) {
					callBack.callback(0, null, null);
				} else {
					callBack.callback(1, account, StandIn.tokenOf(account));
				}
			}
		});
	}

	public void ClearUserInfo() {
		uid = null;
	}

	/** Recharge in whole yuan. */
	public void Recharge(Activity activity, int amount, int count, String appKey, RechargeCallBack callBack,
			String reference) {
		Recharge(activity, amount, callBack, reference);
	}

	/** Recharge of a small amount. */
	public void Recharge(Activity activity, int amount, final RechargeCallBack callBack, final String reference) {
		lastAmount = amount;
		lastReference = reference;
		final boolean paid = StandIn.paid && uid != null;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				callBack.callback(paid ? "paid:" + reference : "");
			}
		});
	}

	public void showFloatbar(Activity activity) {
		floatbarShown = true;
	}

	public void hideFloatbar() {
		floatbarShown = false;
	}

	public void destroyFloatbar() {
		floatbarDestroyed = true;
	}
}
