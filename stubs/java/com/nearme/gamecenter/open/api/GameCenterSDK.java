// Stand-in for the OPPO game centre (sign-in and billing that can't be had here). Login succeeds
// with StandIn.account, or fails (cancelled) while none is set; user info answers the signed-in user
// as {"id","username"}; a payment fails (cancelled) unless a test sets StandIn.paid. The sprite
// answers when the user switches account in it. Answers come on the main thread.
package com.nearme.gamecenter.open.api;

import android.app.Activity;
import android.content.Context;

import standin.StandIn;

public class GameCenterSDK {
	private static final GameCenterSDK INSTANCE = new GameCenterSDK();
	public static GameCenterSettings settings;
	public FixedPayInfo lastPay;
	public String lastExtendInfo;
	public boolean spriteShown;
	private ApiCallback sprite;
	public String user;

	public static void init(GameCenterSettings gameSettings, Context context) {
		settings = gameSettings;
	}

	public static GameCenterSDK getInstance() {
		return INSTANCE;
	}

	public static void setmCurrentContext(Context context) {
	}

	private static void answer(final ApiCallback callback, final boolean ok, final String content) {
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				if (ok) {
					callback.onSuccess(content, 0);
				} else {
					callback.onFailure(content, 1);
				}
			}
		});
	}

	public void doLogin(ApiCallback callback, Activity activity) {
		user = StandIn.account;
		answer(callback, user != null, user == null ? "cancelled" : "ok");
	}

	public void doReLogin(ApiCallback callback, Activity activity) {
		doLogin(callback, activity);
	}

	public void doGetUserInfo(ApiCallback callback, Activity activity) {
		answer(callback, user != null,
				user == null ? "not logged in" : "{\"id\":\"" + user + "\",\"username\":\"" + user + "\"}");
	}

	public void doFixedKebiPayment(ApiCallback callback, FixedPayInfo info, Activity activity) {
		lastPay = info;
		answer(callback, StandIn.paid, StandIn.paid ? "paid" : "cancelled");
	}

	public void doSubmitExtendInfo(ApiCallback callback, String info, Activity activity) {
		lastExtendInfo = info;
		answer(callback, true, "ok");
	}

	public void doShowSprite(ApiCallback callback, Activity activity) {
		spriteShown = true;
		sprite = callback;
	}

	public void doDismissSprite(Activity activity) {
		spriteShown = false;
	}

	/** What the user does by switching to StandIn.account in the sprite. */
	public void switchAccountInSprite() {
		user = StandIn.account;
		answer(sprite, true, "switched");
	}
}
