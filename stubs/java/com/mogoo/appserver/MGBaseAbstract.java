// Stand-in for the Mogoo SDK (sign-in and billing that can't be had here). Init answers 200; login
// answers onComplete with StandIn.account as mg_prefix_mid (saved like the SDK saves it), or onCannel
// while none is set; a payment answers onMogooError (not paid) unless a test sets StandIn.paid.
package com.mogoo.appserver;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.mogoo.common.PaymentTO;
import com.mogoo.error.MogooError;
import com.mogoo.listener.DialogListener;
import com.mogoo.listener.PaymentListener;
import com.mogoo.mg.Mogoo;
import com.mogoo.utils.Util;

import standin.StandIn;

public abstract class MGBaseAbstract {
	private static MGBaseAbstract instance;
	public String appId;
	public String appKey;
	public boolean landscape;
	public boolean destroyed;
	public String cpSid;
	public PaymentTO lastPayment;

	public static MGBaseAbstract getInstance(Class<? extends MGBaseAbstract> type, Context context, String appId,
			String appKey) {
		if (instance == null) {
			instance = new Mogoo();
		}
		instance.appId = appId;
		instance.appKey = appKey;
		return instance;
	}

	public void mgInit(Activity activity, boolean landscape, final MGCallbackListener listener) {
		this.landscape = landscape;
		destroyed = false;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.callback(200, "ok");
			}
		});
	}

	public void mgLogin(final Activity activity, final DialogListener listener) {
		final String account = StandIn.account;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				if (account == null) {
					listener.onCannel();
					return;
				}
				Util.saveValue(activity, "mg_prefix_mid", account);
				Util.saveValue(activity, "mg_prefix_username", account);
				Util.saveValue(activity, "mg_prefix_gameid", appId);
				Bundle bundle = new Bundle();
				bundle.putString("mg_prefix_mid", account);
				listener.onComplete(bundle);
			}
		});
	}

	public void mgSendCpSid(Activity activity, String uid, String sid) {
		cpSid = sid;
	}

	public void mgPayment(Activity activity, PaymentTO payment, final PaymentListener listener) {
		lastPayment = payment;
		final boolean paid = StandIn.paid;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				if (paid) {
					listener.onComplete(new Bundle());
				} else {
					listener.onMogooError(new MogooError("cancelled"));
				}
			}
		});
	}

	public void mgDestroy(Activity activity) {
		destroyed = true;
	}
}
