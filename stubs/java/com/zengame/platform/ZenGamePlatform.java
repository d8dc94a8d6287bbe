// Stand-in for the Zen game platform (sign-in and billing that can't be had here). Init completes;
// login completes with {"userId","key"} for StandIn.account, or fails (cancelled) while none is set;
// a payment fails (not paid) unless a test sets StandIn.paid. Answers come on the main thread.
package com.zengame.platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import org.json.JSONObject;

import com.zengame.pay.ZenBuyInfo;
import com.zengame.platform.common.RequestListener;
import com.zengame.platform.exception.ZenException;

import standin.StandIn;

public class ZenGamePlatform {
	private static final ZenGamePlatform INSTANCE = new ZenGamePlatform();
	public ZenHandler handler;
	public boolean resumed;
	public boolean floatingShown;
	public boolean destroyed;
	public ZenBuyInfo lastBuy;

	public class ZenHandler extends Handler {
	}

	public static ZenGamePlatform getInstance() {
		return INSTANCE;
	}

	private static void answer(final RequestListener listener, final String result, final String error) {
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				if (error == null) {
					listener.onComplete(result);
				} else {
					listener.onError(new ZenException(error));
				}
			}
		});
	}

	public void setHandler(ZenHandler zenHandler) {
		handler = zenHandler;
	}

	public void setContext(Activity activity) {
	}

	public void init(RequestListener listener) {
		destroyed = false;
		answer(listener, "ok", null);
	}

	public void login(Activity activity, boolean auto, RequestListener listener) {
		String account = StandIn.account;
		try {
			answer(listener, account == null ? null
					: new JSONObject().put("userId", account).put("key", StandIn.tokenOf(account)).toString(),
					account == null ? "cancelled" : null);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public void pay(Activity activity, ZenBuyInfo info, RequestListener listener) {
		lastBuy = info;
		answer(listener, "paid", StandIn.paid ? null : "cancelled");
	}

	public void showFloatingView(Activity activity) {
		floatingShown = true;
	}

	public void onResume() {
		resumed = true;
	}

	public void onPause() {
		resumed = false;
	}

	public void onStop() {
	}

	public void onWindowFocusChanged() {
	}

	public void onDestroy() {
		destroyed = true;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
