// Stand-in for the 91 platform (sign-in and billing that can't be had here). Init answers 0; login
// answers 0 and keeps StandIn.account as the login uin, or -12 (cancelled) while none is set; a
// payment answers -18004 (cancelled) unless a test sets StandIn.paid, then 0; the exit dialog answers
// only when the user confirms (StandIn.confirm). Answers come on the main thread.
package com.nd.commplatform;

import android.app.Activity;
import android.content.Context;

import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdBuyInfo;

import standin.StandIn;

public class NdCommplatform {
	private static final NdCommplatform INSTANCE = new NdCommplatform();
	public NdAppInfo appInfo;
	public int orientation = -1;
	public NdBuyInfo lastBuy;
	public boolean destroyed;
	private String uin;
	private NdMiscCallbackListener.OnPlatformBackground background;
	private NdMiscCallbackListener.OnSwitchAccountListener switchListener;

	public static NdCommplatform getInstance() {
		return INSTANCE;
	}

	public void ndSetScreenOrientation(int orientation) {
		this.orientation = orientation;
	}

	public void ndSetDebugMode(int mode) {
	}

	public void ndInit(Activity activity, NdAppInfo info, final OnInitCompleteListener listener) {
		appInfo = info;
		destroyed = false;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(0);
			}
		});
	}

	public void ndLogin(Activity activity, final NdMiscCallbackListener.OnLoginProcessListener listener) {
		final String account = StandIn.account;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				uin = account;
				listener.finishLoginProcess(account == null ? -12 : 0);
			}
		});
	}

	public void ndLogout(int mode, Activity activity) {
		uin = null;
	}

	public String getLoginUin() {
		return uin;
	}

	public String getLoginNickName() {
		return uin;
	}

	public int ndUniPayAsyn(NdBuyInfo info, Context context, final NdMiscCallbackListener.OnPayProcessListener listener) {
		lastBuy = info;
		final boolean paid = StandIn.paid;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.finishPayProcess(paid ? 0 : -18004);
			}
		});
		return 0;
	}

	public int ndEnterUserSpace(Activity activity, String loginUin) {
		return loginUin == null ? -11 : 0;
	}

	public void setOnPlatformBackground(NdMiscCallbackListener.OnPlatformBackground listener) {
		background = listener;
	}

	public void setRestartWhenSwitchAccount(boolean restart) {
	}

	public void setOnSwitchAccountListener(NdMiscCallbackListener.OnSwitchAccountListener listener) {
		switchListener = listener;
	}

	/** What the user does by leaving the platform's screens. */
	public void leavePlatform() {
		background.onPlatformBackground();
	}

	/** What the user does by switching to StandIn.account in the tool bar (null: logs out). */
	public void switchAccount() {
		uin = StandIn.account;
		switchListener.onSwitchAccount(uin == null ? -50 : 0);
	}

	public void ndExit(final NdPageCallbackListener.OnExitCompleteListener listener) {
		if (!StandIn.confirm) {
			return;
		}
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.onComplete();
			}
		});
	}

	public void ndPause(final NdPageCallbackListener.OnPauseCompleteListener listener) {
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.onComplete();
			}
		});
	}

	public void destory() {
		destroyed = true;
	}
}
