// Stand-in for the Tencent open SDK (QQ sign-in that can't be had here). Login answers onComplete with
// the login JSON for StandIn.account (openid, tokens, pf, pfkey), or onCancel while none is set.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import standin.StandIn;

public class Tencent {
	public final String appId;
	public boolean loggedIn;

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	public void login(Activity activity, String scope, final IUiListener listener) {
		final String account = StandIn.account;
		loggedIn = account != null;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				if (account == null) {
					listener.onCancel();
					return;
				}
				try {
					listener.onComplete(new JSONObject().put("access_token", "at-" + account).put("openid", account)
							.put("pay_token", "pt-" + account).put("expires_in", "7776000").put("pf", "openmobile")
							.put("pfkey", "pfk-" + account));
				} catch (Exception e) {
					listener.onError(new UiError(-1, e.getMessage()));
				}
			}
		});
	}

	public void logout(Activity activity) {
		loggedIn = false;
	}
}
