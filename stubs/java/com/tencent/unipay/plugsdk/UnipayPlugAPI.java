// Stand-in for the Tencent unipay plug-in (billing that can't be had here): saving game coins answers
// resultCode 0 / payState 0 with the saved number when a test sets StandIn.paid, else resultCode -2
// (cancelled). Answers come on the main thread.
package com.tencent.unipay.plugsdk;

import android.app.Activity;
import android.os.RemoteException;

import standin.StandIn;

public class UnipayPlugAPI {
	public boolean bound;
	public String offerId;
	public String env;
	public String lastOpenId;
	public String lastSaveNum;
	public byte[] lastIcon;
	private IUnipayServiceCallBack.Stub callBack;

	public static UnipayPlugAPI last;

	public UnipayPlugAPI(Activity activity) {
		last = this;
	}

	public void setNumVisible(boolean visible) {
	}

	public void setCallBack(IUnipayServiceCallBack.Stub callBack) {
		this.callBack = callBack;
	}

	public void bindUnipayService() {
		bound = true;
	}

	public void unbindUnipayService() {
		bound = false;
	}

	public void setOfferId(String offerId) {
		this.offerId = offerId;
	}

	public void setEnv(String env) {
		this.env = env;
	}

	public void setLogEnable(boolean enable) {
	}

	/**
	 * Ignores the token, session, zone, pf and canChange arguments and answers at once, unlike the
	 * real plug-in, which opens a payment screen.
	 */
	public void SaveGameCoinsWithNum(String openId, String payToken, String sessionId, String sessionType,
			String zoneId, String pf, String pfKey, String acctType, String saveValue, boolean canChange,
			byte[] icon) throws RemoteException {
		lastOpenId = openId;
		lastSaveNum = saveValue;
		lastIcon = icon;
		final int saved = Integer.parseInt(saveValue);
		final boolean paid = StandIn.paid;
		final IUnipayServiceCallBack.Stub target = callBack;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				target.UnipayCallBack(paid ? 0 : -2, 0, paid ? 0 : -1, 0, paid ? saved : 0, paid ? "ok" : "cancelled", "");
			}
		});
	}

	public void SaveGameCoinsWithoutNum(String openId, String payToken, String sessionId, String sessionType,
			String zoneId, String pf, String pfKey, String acctType, byte[] icon) throws RemoteException {
		// Passes "0", so even a paid answer reports 0 saved.
		SaveGameCoinsWithNum(openId, payToken, sessionId, sessionType, zoneId, pf, pfKey, acctType, "0", true, icon);
	}
}
