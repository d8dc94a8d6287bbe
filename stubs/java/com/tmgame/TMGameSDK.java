// Stand-in for the Tianwan (TM game) SDK (sign-in and billing that can't be had here). Init answers
// 100; login answers 100 with StandIn.account as the login name and a login key, or 101 (cancelled)
// while none is set; a payment answers 101 (not paid) unless a test sets StandIn.paid, then 100.
package com.tmgame;

import android.app.Activity;

import com.tmgame.bean.GameParamInfo;
import com.tmgame.bean.PayerInfo;
import com.tmgame.bean.TMClientInfo;
import com.tmgame.utils.TMOrientation;

import standin.StandIn;

public class TMGameSDK {
	private static final TMGameSDK INSTANCE = new TMGameSDK();
	public TMOrientation orientation;
	public GameParamInfo params;
	public PayerInfo lastPay;
	public boolean exited;
	private TMClientInfo client;

	public static TMGameSDK defaultSDK() {
		return INSTANCE;
	}

	private static void answer(final TMCallBackListener listener, final int code) {
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.callback(code, code == 100 ? "ok" : "cancelled");
			}
		});
	}

	public void setOrientation(TMOrientation orientation) {
		this.orientation = orientation;
	}

	public void initSDK(Activity activity, boolean debug, GameParamInfo info, TMCallBackListener listener) {
		params = info;
		exited = false;
		answer(listener, 100);
	}

	public void login(Activity activity, TMCallBackListener listener) {
		String account = StandIn.account;
		client = account == null ? null : new TMClientInfo(account, StandIn.tokenOf(account));
		answer(listener, account == null ? 101 : 100);
	}

	public TMClientInfo getClientInfo() {
		return client;
	}

	public void pay(Activity activity, PayerInfo info, TMCallBackListener listener) {
		lastPay = info;
		answer(listener, StandIn.paid ? 100 : 101);
	}

	public void exitSDK(Activity activity) {
		exited = true;
	}
}
