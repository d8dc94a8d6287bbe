// Stand-in for the WinAds (ddle) SDK (sign-in and billing that can't be had here). Login answers the
// login listener with JSON for StandIn.account (appid, gameuserid, username), or the exit listener
// (cancelled) while none is set; the pay screen answers its listener when it closes, paid or not;
// the personal centre answers when it closes. Answers come on the main thread.
package com.content;

import org.json.JSONObject;

import com.plugin.interfaces.SDKListener;

import standin.StandIn;

public class DevSDK {
	public String lastOrderId;
	public String lastPrice;
	public boolean personalCentreShown;
	public boolean destroyed;

	private static void answer(final SDKListener listener, final Object result) {
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.onFinish(result);
			}
		});
	}

	public void hdLogin(SDKListener loginListener, SDKListener exitListener) {
		String account = StandIn.account;
		if (account == null) {
			answer(exitListener, "cancelled");
			return;
		}
		try {
			answer(loginListener, new JSONObject().put("appid", "10001").put("gameuserid", account)
					.put("username", account).toString());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public void hdPersonalCenter(SDKListener listener) {
		personalCentreShown = true;
		answer(listener, "closed");
	}

	public void hdPay(String orderId, String price, int count, String info, String callbackInfo, String notifyUrl,
			String roleName, String serverId, SDKListener listener) {
		lastOrderId = orderId;
		lastPrice = price;
		answer(listener, StandIn.paid ? "paid" : "cancelled");
	}

	public void destory() {
		destroyed = true;
	}
}
