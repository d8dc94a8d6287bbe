// Stand-in for the UC game SDK (sign-in and billing that can't be had here). Init answers 0; login
// answers 0 and keeps a session id for StandIn.account (the platform server checks it), or -10
// "登录取消" (cancelled) while none is set; a payment answers 0 with the order when a test sets
// StandIn.paid, else -500 (cancelled); exit answers -702 (exit) when the user confirms
// (StandIn.confirm), else -703 (continue). Answers come on the main thread.
package cn.uc.gamesdk;

import android.app.Activity;

import org.json.JSONObject;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import standin.StandIn;

public class UCGameSDK {
	private static final UCGameSDK INSTANCE = new UCGameSDK();
	public UCOrientation orientation;
	public GameParamInfo params;
	public boolean floatCreated;
	public boolean floatShown;
	public int floatX;
	public int floatY;
	public PaymentInfo lastPay;
	public JSONObject lastRole;
	public boolean userCenterShown;
	private String sid;
	private UCCallbackListener logoutNotify;

	public static UCGameSDK defaultSDK() {
		return INSTANCE;
	}

	private static void answer(final UCCallbackListener listener, final int code, final Object data) {
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				listener.callback(code, data);
			}
		});
	}

	public void setOrientation(UCOrientation orientation) {
		this.orientation = orientation;
	}

	public void setLoginUISwitch(UCLoginFaceType type) {
	}

	public void initSDK(Activity activity, UCLogLevel level, boolean debug, GameParamInfo info,
			UCCallbackListener listener) throws UCCallbackListenerNullException {
		params = info;
		answer(listener, 0, "ok");
	}

	public void createFloatButton(Activity activity, UCCallbackListener listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		floatCreated = true;
	}

	public void showFloatButton(Activity activity, int x, int y, boolean show) throws UCCallbackListenerNullException {
		floatX = x;
		floatY = y;
		floatShown = show;
	}

	public void destoryFloatButton(Activity activity) {
		floatCreated = false;
		floatShown = false;
	}

	public void login(Activity activity, UCCallbackListener listener) throws UCCallbackListenerNullException {
		String account = StandIn.account;
		sid = account == null ? null : StandIn.tokenOf(account);
		answer(listener, account == null ? -10 : 0, account == null ? "登录取消" : "ok");
	}

	public String getSid() {
		return sid;
	}

	public void logout() throws UCCallbackListenerNullException {
		sid = null;
		if (logoutNotify != null) {
			answer(logoutNotify, 0, "logout");
		}
	}

	public void setLogoutNotifyListener(UCCallbackListener listener) throws UCCallbackListenerNullException {
		logoutNotify = listener;
	}

	public void pay(Activity activity, PaymentInfo info, UCCallbackListener listener)
			throws UCCallbackListenerNullException {
		lastPay = info;
		answer(listener, StandIn.paid ? 0 : -500, StandIn.paid ? new OrderInfo(info.transactionNumCP, info.amount) : null);
	}

	public void enterUserCenter(Activity activity, UCCallbackListener listener) throws UCCallbackListenerNullException {
		userCenterShown = true;
		answer(listener, 0, "closed");
	}

	public void submitExtendData(String type, JSONObject data) {
		lastRole = data;
	}

	public void exitSDK(Activity activity, UCCallbackListener listener) {
		answer(listener, StandIn.confirm ? -702 : -703, "exit");
	}
}
