// Stand-in for the Youmi (umipay) SDK (sign-in and billing that can't be had here). Init answers 0;
// the login and change-account views answer onLogin(0) with StandIn.account, or onLogin(1) with no
// user (cancelled) while none is set; logout answers onLogout(0); the pay view takes the payment and
// answers nothing, as the code gives it no listener. Answers come on the main thread.
package net.umipay.android;

import android.app.Activity;

import net.umipay.android.interfaces.AccountCallbackListener;
import net.umipay.android.interfaces.InitCallbackListener;

import standin.StandIn;

public class UmiPaySDKManager {
	public static GameParamInfo params;
	public static UmiPaymentInfo lastPayment;
	public static GameRolerInfo lastRole;
	public static int accountViews;
	private static AccountCallbackListener account;

	public static void initSDK(Activity activity, GameParamInfo info, final InitCallbackListener init,
			AccountCallbackListener listener) {
		params = info;
		account = listener;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				init.onSdkInitFinished(0, "ok");
			}
		});
	}

	public static void showLoginView(Activity activity) {
		final String user = StandIn.account;
		final AccountCallbackListener listener = account;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.onLogin(user == null ? 1 : 0, user == null ? null : new GameUserInfo(user));
			}
		});
	}

	public static void showChangeAccountView(Activity activity) {
		showLoginView(activity);
	}

	public static void logoutAccount(Activity activity) {
		final AccountCallbackListener listener = account;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.onLogout(0);
			}
		});
	}

	public static void showPayView(Activity activity, UmiPaymentInfo payment) {
		lastPayment = payment;
	}

	public static void showAccountManageView(Activity activity) {
		accountViews++;
	}

	public static void setGameRolerInfo(Activity activity, GameRolerInfo info) {
		lastRole = info;
	}
}
