// Stand-in for the Lenovo game SDK (sign-in and billing that can't be had here). Auto login answers
// with a token for StandIn.account (the platform server turns it back into the user), or fails while
// none is set; a payment answers 1001 signed with the app key when a test sets StandIn.paid, else
// 1003 (cancelled). Answers come on the main thread.
package com.lenovo.lsf.gamesdk;

import android.app.Activity;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.StandIn;

public class LenovoGameApi {
	public static String appId;
	public static GamePayRequest lastPay;

	public interface IAuthResult {
		void onFinished(boolean isSuccess, String code);
	}

	public interface IPayResult {
		void onPayResult(int statusCode, String paySign, String result);
	}

	public static class GamePayRequest {
		public final Map<String, Object> params = new LinkedHashMap<String, Object>();

		public void addParam(String key, Object value) {
			params.put(key, value);
		}

		/** A result's sign is the MD5 of the app key. */
		public static boolean isLegalSign(String sign, String appKey) {
			return sign(appKey).equals(sign);
		}

		static String sign(String appKey) {
			try {
				return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(appKey.getBytes("UTF-8"))));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public static void doInit(Activity activity, String id) {
		appId = id;
	}

	public static void doAutoLogin(Activity activity, final IAuthResult listener) {
		final String account = StandIn.account;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.onFinished(account != null, account == null ? null : StandIn.tokenOf(account));
			}
		});
	}

	public static void doPay(Activity activity, final String appKey, GamePayRequest request, final IPayResult listener) {
		lastPay = request;
		final boolean paid = StandIn.paid;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				if (paid) {
					listener.onPayResult(1001, GamePayRequest.sign(appKey), "{\"result\":0}");
				} else {
					listener.onPayResult(1003, null, null);
				}
			}
		});
	}
}
