// Stand-in for the 3k SDK centre (sign-in and payment screens that can't be had here). Its login
// answers with StandIn.account, or as cancelled (code 2) while no account is set; its charge views
// take the payment info and answer nothing, as the real ones answer the game nothing.
package cn.draritro.sdk;

import android.app.Activity;

import cn.draritro.sdk.api.LoginCallBack;
import cn.draritro.sdk.entry.KkkPayInfo;
import cn.draritro.sdk.entry.KkkinitInfo;
import standin.StandIn;

public class SdkCenterManger {
	private static final SdkCenterManger INSTANCE = new SdkCenterManger();
	public KkkinitInfo initInfo;
	public KkkPayInfo chargeShown;
	public KkkPayInfo unionShown;
	public boolean flowShown;
	public boolean debuggable;
	private String uid = "";

	public static SdkCenterManger getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, KkkinitInfo info) {
		initInfo = info;
	}

	public void showloginView(Activity activity, LoginCallBack callBack) {
		showReloginView(activity, callBack);
	}

	public void showReloginView(Activity activity, final LoginCallBack callBack) {
		final String account = StandIn.account;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				if (account == null) {
					callBack.callback(2, "", "", "", "");
					return;
				}
				uid = account;
				String time = "" + System.currentTimeMillis();
				callBack.callback(0, account, "{\"username\":\"" + account + "\"}", time, StandIn.tokenOf(account));
			}
		});
	}

	public void showChargeView(Activity activity, KkkPayInfo info) {
		chargeShown = info;
	}

	public void showChargeUNION(Activity activity, KkkPayInfo info) {
		unionShown = info;
	}

	public void controlFlowView(Activity activity, boolean show) {
		flowShown = show;
	}

	public String getUid() {
		return uid;
	}

	public void setDebuggable(boolean debuggable) {
		this.debuggable = debuggable;
	}

	public void DoRelease(Activity activity) {
		uid = "";
		flowShown = false;
	}
}
