// Stand-in for the Gionee (Amigo) account platform (sign-in that can't be had here). Login answers
// onComplete with StandIn.account (keys pid, u, na, as, tn), or onCancel while none is set.
package com.obtatec.gsp;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import com.obtatec.gsp.service.account.sdk.listener.IGnUiListener;

import standin.StandIn;

public class GnCommplatform {
	private static final GnCommplatform INSTANCE = new GnCommplatform();
	public String apiKey;
	public GnEFloatingBoxPositionModel position;

	public static GnCommplatform getInstance(Context context) {
		return INSTANCE;
	}

	public void init(Activity activity, GnEType type, String apiKey) {
		this.apiKey = apiKey;
	}

	public void setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel position) {
		this.position = position;
	}

	public void loginAccount(Activity activity, int requestCode, boolean auto, final IGnUiListener listener) {
		final String account = StandIn.account;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				if (account == null) {
					listener.onCancel();
					return;
				}
				try {
					listener.onComplete(new JSONObject().put("pid", "p-" + account).put("u", account)
							.put("na", account).put("as", StandIn.tokenOf(account)).put("tn", ""));
				} catch (Exception e) {
					listener.onError(e);
				}
			}
		});
	}
}
