/*
 * Adapts the Guangsu platform to ChannelSdk. Entry points store the activity and game callback,
 * then call GSPlatform with listener objects that report back through the notify methods, which
 * skip reporting while callback is null. The logged-in user lives in the instance field userInfo:
 * the login listener sets it, and getOderId and getUserInfo read it. loginTime and the relogin
 * callback are static. Login upload, gold sending and extend-data submission each run on a new
 * thread, and the login upload and order creation both use the "gs" tag.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.SdkConfig;

import com.guangsu.platform.GSPlatform;
import com.guangsu.platform.model.GSAppInfo;
import com.guangsu.platform.model.GSOrderInfo;
import com.guangsu.platform.model.GSUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class GuangsuSdkAdapter implements ChannelSdk {
	/**
	 * Static, and stamped again on each login.
	 */
	static long loginTime = 0L;
	Activity activity;
	CommonSdkCallBack callback;
	/**
	 * Null until the login listener stores a user. While it is null, getOderId returns "null" and
	 * getUserInfo reports -1.
	 */
	GSUserInfo userInfo = null;
	/**
	 * Static, so it is shared across instances. Only setReloginLisentener assigns it.
	 */
	private static CommonSdkCallBack reloginCallback;

	public void DoRelease(Activity activity) {
	}

	protected void notifyChargeUnfinished() {
		CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
		chargeInfo.statusCode = -2;
		chargeInfo.desc = "充值流程未完成";
		if (this.callback != null)
			this.callback.onFinish(chargeInfo.toString(),
					chargeInfo.statusCode);
	}

	/**
	 * The caller supplies the status, -1 for a failed login, and the current time in milliseconds
	 * is added.
	 */
	void notifyLoginResult(int statusCode) {
		CommonBackLoginInfo loginInfo = new CommonBackLoginInfo();
		loginInfo.statusCode = statusCode;
		loginInfo.timestamp = (""
				+ System.currentTimeMillis());
		if (this.callback != null)
			this.callback.onFinish(loginInfo.toString(),
					loginInfo.statusCode);
	}

	protected void uploadLogin(String uid) {
		new Thread(new GuangsuUploadLoginTask(this, uid)).start();
	}

	protected void notifyChargeSuccess() {
		CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
		chargeInfo.statusCode = 0;
		chargeInfo.desc = "充值流程完成";
		if (this.callback != null)
			this.callback.onFinish(chargeInfo.toString(),
					chargeInfo.statusCode);
	}

	/**
	 * The order carries the game's order id, the callback info as custom field 1 and fixed text in
	 * the other two fields. Money is the amount divided by 100, written as a string.
	 */
	public void charge(Activity activity,
			CommonSdkChargeInfo info,
			CommonSdkCallBack back) {
		this.callback = back;
		this.activity = activity;
		GSOrderInfo orderInfo = new GSOrderInfo();
		orderInfo.setMoney(""
				+ info.getAmount() / 100);
		orderInfo.setOrderNo(info.getOrderId());
		orderInfo.setCustom1(info
				.getCallBackInfo());
		orderInfo.setCustom2("备用字段2");
		orderInfo.setCustom3("备用字段3");
		GSPlatform.getInstance().placeOrder(activity,
				orderInfo, new GuangsuOrderCallback(this));
	}

	public void controlFlow(Activity activity, boolean isShow) {
	}

	public void getAdult(Activity activity, CommonSdkCallBack back) {
		this.activity = activity;
		this.callback = back;
	}

	/**
	 * The uid is written into the caller's info before the order is created under "gs", so
	 * {"order_id":"B7"} gives "B7". An empty response or a JSON error leaves Java null.
	 */
	public String getOderId(CommonSdkChargeInfo info,
			Activity activity) {
		String orderId = null;
		// the string "null" is returned while no user has logged in
		if ((this.userInfo != null)
				&& !TextUtils.isEmpty(this.userInfo.getUid())) {
			info.setUid(this.userInfo.getUid());
			String response = ServerApi.getInstance(activity).createOrder(
					info, "gs");
			try {
				if (!TextUtils.isEmpty(response))
					orderId = new JSONObject(response).getString("order_id");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			orderId = "null";
		}
		return orderId;
	}

	/**
	 * Answers straight to back, without any platform call. A stored user gives status 0 with its
	 * uid and name; no user gives status -1 with an empty id and a login prompt as the name.
	 */
	public void getUserInfo(Activity activity, CommonSdkCallBack back) {
		this.activity = activity;
		this.callback = back;
		if (this.userInfo != null) {
			CommonBackLoginInfo loginInfo = new CommonBackLoginInfo();
			loginInfo.statusCode = 0;
			loginInfo.userId = this.userInfo.getUid();
			loginInfo.userName = this.userInfo.getUsername();
			loginInfo.timestamp = (""
					+ System.currentTimeMillis());
			back.onFinish(
					loginInfo.toString(),
					loginInfo.statusCode);
		} else {
			CommonBackLoginInfo loginInfo = new CommonBackLoginInfo();
			loginInfo.statusCode = -1;
			loginInfo.userId = "";
			loginInfo.userName = "请先登录";
			loginInfo.timestamp = (""
					+ System.currentTimeMillis());
			back.onFinish(
					loginInfo.toString(),
					loginInfo.statusCode);
		}
	}

	/**
	 * Fails with -1 when the configured app id is empty or missing; otherwise it initialises
	 * GSPlatform and reports 0 before returning.
	 */
	public void init(Activity activity,
			CommonSdkInitInfo initInfo,
			CommonSdkCallBack back) {
		String appId = SdkConfig.getGuangsuAppId(activity);
		if (TextUtils.isEmpty(appId)) {
			back.onFinish("缺少参数，初始化失败", -1);
		} else {
			GSAppInfo appInfo = new GSAppInfo();
			appInfo.setAppId(appId);
			GSPlatform.init(activity, appInfo);
			back.onFinish("初始化成功", 0);
		}
	}

	/**
	 * A null back keeps the previous callback, whereas the other entry points overwrite it.
	 */
	public void login(Activity activity,
			CommonSdkLoginInfo loginInfo,
			CommonSdkCallBack back) {
		if (back != null)
			this.callback = back;
		this.activity = activity;
		SdkConfig.sessionActive = true;
		loginTime = System.currentTimeMillis();
		GSPlatform.getInstance().login(activity,
				new GuangsuLoginCallback(this));
	}

	/**
	 * Logout goes through GsLogoutClearListener, while reLogin below logs out with
	 * GsLogoutReloginListener instead.
	 */
	public void logout(Activity activity,
			CommonSdkCallBack back) {
		this.activity = activity;
		this.callback = back;
		GSPlatform.getInstance().logout(activity,
				new GsLogoutClearListener(this));
	}

	public void reLogin(Activity activity,
			CommonSdkLoginInfo loginInfo,
			CommonSdkCallBack back) {
		this.activity = activity;
		this.callback = back;
		GSPlatform.getInstance().logout(activity,
				new GsLogoutReloginListener(this));
	}

	public void sendGolds(int golds) {
		new Thread(new GsSendGoldsTask(this, golds)).start();
	}

	public void setDebug(boolean isDebug) {
	}

	public void setLogoutListener(CommonSdkCallBack back) {
	}

	/**
	 * Stored in the static field, not in callback, so reports sent through callback are
	 * unaffected.
	 */
	public void setReloginLisentener(
			CommonSdkCallBack back) {
		reloginCallback = back;
	}

	public void showExitView(Activity activity, CommonSdkCallBack back) {
		this.activity = activity;
		this.callback = back;
	}

	public void showPaseView(Activity activity, CommonSdkCallBack back) {
		this.activity = activity;
	}

	public void showPersonView(Activity activity, CommonSdkCallBack back) {
		this.activity = activity;
	}

	/**
	 * Each call starts its own thread, and the task is given the adapter, the data and the
	 * activity.
	 */
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {
		new Thread(new GsExtendDataTask(this, extendData,
				activity)).start();
	}
}
