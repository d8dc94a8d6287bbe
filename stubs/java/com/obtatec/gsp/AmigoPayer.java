// Stand-in for the Gionee (Amigo) payer (billing that can't be had here): a payment ends with state
// "6001" (cancelled) unless a test sets StandIn.paid, then "9000".
package com.obtatec.gsp;

import android.app.Activity;
import android.graphics.Bitmap;

import org.json.JSONObject;

import standin.StandIn;

public class AmigoPayer {
	public static JSONObject lastPayInfo;
	public static Bitmap lastIcon;

	public AmigoPayer(Activity activity) {
	}

	public class MyPayCallback {
		public void payEnd(String stateCode) {
		}
	}

	public void pay(String payInfo, final MyPayCallback callback, Bitmap icon) throws GnException {
		try {
			lastPayInfo = new JSONObject(payInfo);
		} catch (Exception e) {
			throw new GnException(e.getMessage());
		}
		lastIcon = icon;
		final boolean paid = StandIn.paid;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				callback.payEnd(paid ? "9000" : "6001");
			}
		});
	}
}
