// Stand-in for the Wandoujia games SDK (sign-in and billing that can't be had here). Login answers
// LOGIN with StandIn.account as the player, or CANCEL while none is set; logout answers LOGOUT; a
// payment answers unpaid unless a test sets StandIn.paid. Answers come on the main thread.
package com.wandoujia.mariosdk.plugin.api.api;

import android.app.Activity;
import android.content.Context;

import com.wandoujia.mariosdk.plugin.api.model.callback.OnLoginFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnLogoutFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnPayFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.LoginFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.LogoutFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.UnverifiedPlayer;
import com.wandoujia.mariosdk.plugin.api.model.model.WandouPlayer;

import standin.StandIn;

public class WandouGamesApi {
	public static long pluginAppKey;
	public final long appKey;
	public final String secretKey;
	public boolean resumed;
	public String lastPayOrder;
	public int lastPayAmount;
	private WandouPlayer player;

	WandouGamesApi(long appKey, String secretKey) {
		this.appKey = appKey;
		this.secretKey = secretKey;
	}

	public static class Builder {
		private final long appKey;
		private final String secretKey;

		public Builder(Context context, long appKey, String secretKey) {
			this.appKey = appKey;
			this.secretKey = secretKey;
		}

		public WandouGamesApi create() {
			return new WandouGamesApi(appKey, secretKey);
		}
	}

	public static void initPlugin(Activity activity, long appKey, String secretKey) {
		pluginAppKey = appKey;
	}

	public void setLogEnabled(boolean enabled) {
	}

	public void init(Activity activity) {
	}

	public WandouPlayer getCurrentPlayerInfo() {
		return player;
	}

	public boolean isLoginned() {
		return player != null;
	}

	public void login(final OnLoginFinishedListener listener) {
		final String account = StandIn.account;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				player = account == null ? null : new WandouPlayer(account);
				listener.onLoginFinished(account == null ? LoginFinishType.CANCEL : LoginFinishType.LOGIN,
						account == null ? null : new UnverifiedPlayer(account));
			}
		});
	}

	public void logout(final OnLogoutFinishedListener listener) {
		player = null;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.onLoginFinished(LogoutFinishType.LOGOUT);
			}
		});
	}

	public void onResume(Activity activity) {
		resumed = true;
	}

	public void onPause(Activity activity) {
		resumed = false;
	}

	public void pay(Activity activity, final String orderId, int amount, String productName,
			final OnPayFinishedListener listener) {
		lastPayOrder = orderId;
		lastPayAmount = amount;
		final boolean paid = StandIn.paid;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.onPayFinished(paid, orderId);
			}
		});
	}
}
