// Stand-in for the Anzhi user centre (sign-in and billing that can't be had here). It answers through
// the callback with JSON: key_login code 200 with StandIn.account (400 and an empty uid while none is
// set), key_pay code 200 when a test sets StandIn.paid (else 400), key_logout on logout.
package com.anzhi.usercenter.sdk;

import android.app.Activity;

import org.json.JSONObject;

import com.anzhi.usercenter.sdk.inter.AnzhiCallback;
import com.anzhi.usercenter.sdk.item.CPInfo;

import standin.StandIn;

public class AnzhiUserCenter {
	private static final AnzhiUserCenter INSTANCE = new AnzhiUserCenter();
	public CPInfo cpInfo;
	private AnzhiCallback callback;
	public boolean floatCreated;
	public boolean floatShown;
	public boolean gameOver;
	public String lastOrderId;
	public int lastAmount;

	public static AnzhiUserCenter getInstance() {
		return INSTANCE;
	}

	public void setCPInfo(CPInfo info) {
		cpInfo = info;
	}

	public void setCallback(AnzhiCallback callback) {
		this.callback = callback;
	}

	public void createFloatView(Activity activity) {
		floatCreated = true;
	}

	public void showFloaticon() {
		floatShown = true;
	}

	public void dismissFloaticon() {
		floatShown = false;
	}

	public void gameOver(Activity activity) {
		gameOver = true;
	}

	private void answer(final String json) {
		final AnzhiCallback target = callback;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				target.onCallback(cpInfo, json);
			}
		});
	}

	public void login(Activity activity, boolean auto) {
		String account = StandIn.account;
		try {
			answer(new JSONObject().put("callback_key", "key_login").put("code", account == null ? 400 : 200)
					.put("uid", account == null ? "" : account).put("login_name", account == null ? "" : account)
					.toString());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public void logout(Activity activity) {
		answer("{\"callback_key\":\"key_logout\"}");
	}

	public void pay(Activity activity, int type, int amount, String desc, String orderId) {
		lastOrderId = orderId;
		lastAmount = amount;
		try {
			answer(new JSONObject().put("callback_key", "key_pay").put("code", StandIn.paid ? 200 : 400)
					.put("order_id", orderId).put("price", amount).toString());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
