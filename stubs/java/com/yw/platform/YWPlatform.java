// Stand-in for the Yaowan platform (sign-in and billing that can't be had here). Init answers 0;
// login, switch account and quick registration answer 0 and keep StandIn.account as the uid, or -1
// (cancelled) while none is set; a payment answers -1 (not paid) unless a test sets StandIn.paid,
// then 0. Answers come on the main thread.
package com.yw.platform;

import android.app.Activity;

import com.yw.platform.base.model.YWAppInfo;

import standin.StandIn;

public class YWPlatform {
	public static final int LOGOUT_TO_RESET_AUTO_LOGIN_CONFIG = 1;
	private static final YWPlatform INSTANCE = new YWPlatform();
	public YWAppInfo appInfo;
	public int orientation = -1;
	public String lastOrderId;
	public int lastAmount;
	private String uid;

	public static YWPlatform getInstance() {
		return INSTANCE;
	}

	private static void answer(Runnable answer) {
		StandIn.answer(answer);
	}

	public void ywInital(YWAppInfo info, final YWCallBackListener.OnInitCompleteListener listener) {
		appInfo = info;
		answer(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(0, "ok");
			}
		});
	}

	public void ywSetScreenOrientation(int orientation) {
		this.orientation = orientation;
	}

	private int signIn() {
		uid = StandIn.account;
		return uid == null ? -1 : 0;
	}

	public void ywLogin(Activity activity, final YWCallBackListener.OnLoginProcessListener listener) {
		final int code = signIn();
		answer(new Runnable() {
			@Override
			public void run() {
				listener.finishLoginProcess(code);
			}
		});
	}

	public void ywSwitchAccount(Activity activity, final YWCallBackListener.OnSwitchAccountListener listener) {
		final int code = signIn();
		answer(new Runnable() {
			@Override
			public void run() {
				listener.onSwitchAccount(code);
			}
		});
	}

	public void quickReg(Activity activity, final YWCallBackListener.OnQuickRegProcessListener listener) {
		final int code = signIn();
		answer(new Runnable() {
			@Override
			public void run() {
				listener.finishRegProcess(code);
			}
		});
	}

	public String ywGetUid() {
		return uid;
	}

	public boolean isLogined(Activity activity) {
		return uid != null;
	}

	public void ywLogout(int mode, Activity activity) {
		uid = null;
	}

	public void ywPayForCoin(Activity activity, int rate, String productName, String orderId, int amount,
			String callbackInfo, String serverId, String roleId, String roleName, String extra,
			final YWCallBackListener.OnPayProcessListener listener) {
		lastOrderId = orderId;
		lastAmount = amount;
		final boolean paid = StandIn.paid;
		answer(new Runnable() {
			@Override
			public void run() {
				listener.finishPayProcess(paid ? 0 : -1);
			}
		});
	}
}
