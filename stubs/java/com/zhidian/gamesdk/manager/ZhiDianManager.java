// Stand-in for the ZhiDian SDK (sign-in and billing that can't be had here). Init succeeds; login
// answers loginSuccess with a session for StandIn.account, or loginFail (cancelled) while none is set;
// logout and exit succeed; the custom pay screen takes the payment and answers nothing, as the code
// gives it no listener. Answers come on the main thread.
package com.zhidian.gamesdk.manager;

import android.app.Activity;

import com.zhidian.gamesdk.listener.ILogOutListener;
import com.zhidian.gamesdk.listener.ILoginListener;
import com.zhidian.gamesdk.listener.InitListener;

import standin.StandIn;

public class ZhiDianManager {
	public static int orientation;
	public static Menu[] floatMenus;
	public static int lastPayYuan;
	public static String lastPayOrder;
	public static String cpArea;
	public static boolean exited;

	public static void init(Activity activity, int screenOrientation, final InitListener listener,
			ILoginListener loginListener) {
		orientation = screenOrientation;
		exited = false;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.initSuccess();
			}
		});
	}

	public static void showLogin(Activity activity, final ILoginListener listener) {
		final String account = StandIn.account;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.loginging();
				if (account == null) {
					listener.loginFail();
				} else {
					listener.loginSuccess(StandIn.tokenOf(account), account);
				}
			}
		});
	}

	public static void customPay(Activity activity, int yuan, String orderId) {
		lastPayYuan = yuan;
		lastPayOrder = orderId;
	}

	public static void showFloadButton(Activity activity, Menu[] menus) {
		floatMenus = menus;
	}

	public static void logout(Activity activity, final ILogOutListener listener) {
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.logoutSuccess();
			}
		});
	}

	public static void exit(Activity activity, final ILogOutListener listener) {
		exited = true;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.logoutSuccess();
			}
		});
	}

	public static void setCpArea(String area) {
		cpArea = area;
	}
}
