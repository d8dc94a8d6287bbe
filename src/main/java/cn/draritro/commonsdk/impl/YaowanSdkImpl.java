/*
 * Connects the common ChannelSdk calls to YWPlatform. init sets up the platform with the app id
 * and the decrypted key, and login and reLogin start flows whose listeners write the static
 * userId. That userId gates getOderId and submitExtendData. Charges choose between the fixed and
 * unfixed pay calls by amount, and their listeners report back through notifyChargeSuccess or
 * notifyChargeFailed on the stored callBack. Network reports run on short-lived threads that read
 * the static userId and loginTime.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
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
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.CryptUtils;
import cn.draritro.commonsdk.util.SdkConfig;

import com.yw.platform.YWPlatform;
import com.yw.platform.base.model.YWAppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class YaowanSdkImpl implements ChannelSdk {
	Activity activity;
	/**
	 * Read by the init, login, switch and pay listeners, so each call that stores it decides where
	 * those results go.
	 */
	CommonSdkCallBack callBack;
	private final String channel = "yaowan";
	/**
	 * Built in the constructor, so it binds to the Looper of the thread that creates the instance.
	 */
	public Handler handler;
	private String appId;
	private String appKey;
	/**
	 * Read by YaowanExtendDataRunnable to work out the elapsed seconds.
	 */
	static long loginTime = 0;
	/**
	 * Written by the login and switch-account listeners; a null or empty value counts as not
	 * logged in in getOderId and submitExtendData.
	 */
	static String userId;

	public YaowanSdkImpl() {
		handler = new YaowanQuickRegHandler(this);
	}

	/**
	 * Builds a separate instance just for this registration and posts an empty message, so the
	 * handler runs quickReg on its Looper.
	 */
	public static void quickRegister(Activity activity, CommonSdkCallBack back) {
		YaowanSdkImpl yaowanSdkImpl = new YaowanSdkImpl();
		yaowanSdkImpl.activity = activity;
		yaowanSdkImpl.callBack = back;
		Message msg = Message.obtain(yaowanSdkImpl.handler);
		msg.sendToTarget();

	}

	@Override
	public void DoRelease(Activity activity) {

	}

	private void chargeUnfixed(Activity activity, CommonSdkChargeInfo info) {

		LogUtil.log(" 非定额支付 是否登陆--"
				+ YWPlatform.getInstance().isLogined(activity));
		// Passes 0 as the amount.
		YWPlatform.getInstance().ywPayForCoin(activity, info.getRate(),
				info.getProductName(), info.getOrderId(), 0,
				info.getCallBackInfo(), info.getServerId(), "", "", "",
				new YaowanUnfixedPayListener(this));
	}

	private void chargeFixed(Activity activity, CommonSdkChargeInfo info) {

		LogUtil.log(" 定额支付 是否登陆--"
				+ YWPlatform.getInstance().isLogined(activity));
		// Passes amount / 100, so 600 is sent as 6.
		YWPlatform.getInstance().ywPayForCoin(activity, info.getRate(),
				info.getProductName(), info.getOrderId(),
				info.getAmount() / 100, info.getCallBackInfo(),
				info.getServerId(), "", "", "", new YaowanFixedPayListener(
						this));

	}

	protected void dispatchCharge(Activity activity, CommonSdkChargeInfo info) {
		LogUtil.log(" 是否登陆--"
				+ YWPlatform.getInstance().isLogined(activity));
		// Integer division picks the path: 150 gives 1 and a fixed charge, while 99 gives 0 and an
		// unfixed one.
		int amount = info.getAmount() / 100;
		if (amount >= 1) {
			chargeFixed(activity, info);
		} else {
			chargeUnfixed(activity, info);
		}

	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo info,
			CommonSdkCallBack back) {
		this.activity = activity;
		this.callBack = back;
		dispatchCharge(activity, info);
	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {

	}

	@Override
	public void getAdult(Activity activity, CommonSdkCallBack back) {
		this.activity = activity;
		this.callBack = back;

	}

	@Override
	public String getOderId(CommonSdkChargeInfo info, Activity activity) {

		// Returns the string "null" with no user id, null when the reply is empty or bad JSON, and
		// otherwise the order_id.
		String result = null;
		LogUtil.log("uid--" + userId + " 是否登陆--"
				+ YWPlatform.getInstance().isLogined(activity));
		if (TextUtils.isEmpty(userId)) {
			result = "null";
		} else {
			info.setUid(userId);
			String orderStr = ServerApi.getInstance(activity).createOrder(info, channel);
			try {
				if (!TextUtils.isEmpty(orderStr)) {
					JSONObject jo = new JSONObject(orderStr);
					String oderId = jo.getString("order_id");
					result = oderId;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack back) {
		this.activity = activity;
		this.callBack = back;

	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo info,
			CommonSdkCallBack back) {

		this.activity = activity;
		// Stored before ywInital so YaowanInitListener can report through it.
		this.callBack = back;

		// 创建appinfo，用于初始化
		YWAppInfo atpInfo = new YWAppInfo();
		appId = SdkConfig.getAppId(activity);
		appKey = SdkConfig.getAppKey(activity);
		atpInfo.setAppId(appId);
		// The key is stored encrypted in config and decrypted only when passed to the platform.
		atpInfo.setAppKey(CryptUtils.decrypt(appKey));
		// 上下文参数
		atpInfo.setCtx(activity);

		// 初始化
		YWPlatform.getInstance().ywInital(atpInfo, new YaowanInitListener(this));

		// Orientation is set only for landscape; otherwise the platform's default is left in
		// place.
		if (info.isLandScape()) {
			YWPlatform.getInstance().ywSetScreenOrientation(
					ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info,
			CommonSdkCallBack back) {
		this.activity = activity;
		this.callBack = back;
		// Time stamped at login start, and later used for the extend-data elapsed seconds.
		loginTime = System.currentTimeMillis();
		SdkConfig.sessionActive = true;

		YWPlatform.getInstance().ywLogin(activity,
				new YaowanLoginListener(this, activity));

	}

	/**
	 * Builds a fresh info object with status -1 and sends it to callBack.
	 */
	void notifyLoginFailed() {
		CommonBackLoginInfo loginInfo = new CommonBackLoginInfo();
		loginInfo.timestamp = "" + System.currentTimeMillis();
		loginInfo.statusCode = -1;
		callBack.onFinish(loginInfo.toString(), loginInfo.statusCode);
	}

	@Override
	public void logout(Activity activity, CommonSdkCallBack back) {
		this.activity = activity;
		this.callBack = back;

		YWPlatform.getInstance().ywLogout(
				YWPlatform.LOGOUT_TO_RESET_AUTO_LOGIN_CONFIG, activity);

		// Success is reported right after the logout call, without waiting on the platform.
		callBack.onFinish("注销成功", 0);
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo info,
			CommonSdkCallBack back) {
		this.activity = activity;
		this.callBack = back;
		loginTime = System.currentTimeMillis();

		// The switch result is handled by YaowanSwitchAccountListener, which overwrites userId on
		// success.
		YWPlatform.getInstance().ywSwitchAccount(activity,
				new YaowanSwitchAccountListener(this));

	}

	@Override
	public void sendGolds(int golds) {
		// Each call starts a new thread, which ends after the report.
		new Thread(new YaowanGoldRunnable(this, golds))
				.start();

	}

	@Override
	public void setDebug(boolean isDebug) {
		if (isDebug) {
			LogUtil.debug = true;
		} else {
			LogUtil.debug = false;
		}

	}

	@Override
	public void setLogoutListener(CommonSdkCallBack back) {

	}

	@Override
	public void setReloginLisentener(CommonSdkCallBack back) {

	}

	@Override
	public void showExitView(Activity activity, CommonSdkCallBack back) {
		this.activity = activity;
		this.callBack = back;

	}

	@Override
	public void showPaseView(Activity activity, CommonSdkCallBack back) {

	}

	@Override
	public void showPersonView(Activity activity, CommonSdkCallBack back) {
		this.activity = activity;
		this.callBack = back;
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		// Extend data is sent only when a user id exists.
		if (!TextUtils.isEmpty(userId)) {
			new Thread(new YaowanExtendDataRunnable(this, activity, data))
					.start();
		}

	}

	protected void reportUid(String uid) {
		// Called by YaowanLoginListener after a successful login.
		new Thread(new YaowanUidRunnable(this, uid)).start();
	}

	protected void notifyChargeFailed() {
		CommonBackChargeInfo backChargeInfo = new CommonBackChargeInfo();
		// Failure is reported as -2 and success as 0.
		backChargeInfo.statusCode = -2;
		backChargeInfo.desc = "充值流程未完成";
		callBack.onFinish(backChargeInfo.toString(), backChargeInfo.statusCode);
	}

	protected void notifyChargeSuccess() {
		CommonBackChargeInfo backChargeInfo = new CommonBackChargeInfo();
		backChargeInfo.statusCode = 0;
		backChargeInfo.desc = "充值流程完成";
		callBack.onFinish(backChargeInfo.toString(), backChargeInfo.statusCode);
	}

}
