// Stand-in for the Youle (xdwan) game SDK (sign-in and billing that can't be had here). Init answers
// 1; login answers 1 with "…//userid=…&username=…&sign=…" for StandIn.account, or 2 (cancelled) while
// none is set; a payment answers 14 (not paid) unless a test sets StandIn.paid, then 12 with its own
// order number, which checkPaySuccess confirms (13; 15 for an order it never took).
package com.xdwan.gamesdk;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import com.xdwan.gamesdk.bean.OrderInfo;
import com.xdwan.gamesdk.bean.PaymentInfo;
import com.xdwan.gamesdk.bean.SerInfo;
import com.xdwan.gamesdk.init.CheckPayCallBackListener;
import com.xdwan.gamesdk.init.ChooseSerCallBackListener;
import com.xdwan.gamesdk.init.InitCallBackListener;
import com.xdwan.gamesdk.init.LoginCallBackListener;
import com.xdwan.gamesdk.init.PayCallBackListener;

import standin.StandIn;

public class XDwanGameSdk {
	private static final XDwanGameSdk INSTANCE = new XDwanGameSdk();
	public int orientation;
	public PaymentInfo lastPayment;
	public SerInfo lastSerInfo;
	private final Set<String> paidOrders = new HashSet<String>();
	private int orders;

	public static XDwanGameSdk getInstance(Context context) {
		return INSTANCE;
	}

	public void initSdk(Activity activity, int orientation, final InitCallBackListener listener) {
		this.orientation = orientation;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.callback(1, "ok");
			}
		});
	}

	public void showLogin(Activity activity, final LoginCallBackListener listener) {
		final String account = StandIn.account;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				if (account == null) {
					listener.callback(2, "cancelled");
				} else {
					listener.callback(1, "xdwan://userid=" + account + "&username=" + account + "&sign="
							+ StandIn.tokenOf(account));
				}
			}
		});
	}

	public void showPay(Activity activity, final PaymentInfo payment, final PayCallBackListener listener) {
		lastPayment = payment;
		final boolean paid = StandIn.paid;
		final String orderNo = "xd" + (++orders);
		if (paid) {
			paidOrders.add(orderNo);
		}
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.callback(paid ? 12 : 14, new OrderInfo(orderNo, payment.amount));
			}
		});
	}

	public void checkPaySuccess(Activity activity, String orderNo, final CheckPayCallBackListener listener) {
		final boolean paid = paidOrders.contains(orderNo);
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.callback(paid ? 13 : 15);
			}
		});
	}

	public void passSerInfo(SerInfo info, ChooseSerCallBackListener listener) {
		lastSerInfo = info;
		listener.callback(0);
	}
}
