/*
 * Adapts MzGameCenterPlatform to the ChannelSdk interface. init reads the app id and key from
 * SdkConfig and starts the platform. login hands results to MeizuLoginResultListener, which fills
 * uid and session and starts MeizuLoginVerifyTask. charge fills the product fields and starts
 * MeizuPayOrderTask, which signs the order, pays, and ends in onChargeSuccess or onChargeFailed.
 * The tasks read and write this object's package fields directly, so startPay must set them before
 * its thread starts.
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
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.SdkConfig;

import com.meizu.gamecenter.sdk.MzBuyInfo;
import com.meizu.gamecenter.sdk.MzGameCenterPlatform;

import org.json.JSONException;
import org.json.JSONObject;

public class MeizuSdk implements ChannelSdk {

	/**
	 * Channel name sent with createOrder; the worker tasks pass the same literal "mz" themselves.
	 */
	private final String CHANNEL_NAME = "mz";

	/**
	 * Activity and callback from the latest entry call; listeners and worker threads read them
	 * when they report, so a later call redirects results still in flight.
	 */
	Activity activity;

	CommonSdkCallBack callBack;
	
	/**
	 * Millisecond start time of the latest login, used by MeizuExtendDataTask for online seconds.
	 */
	static long loginTime = 0;

	/**
	 * App key for MzGameCenterPlatform.init; it stays null if SdkConfig returns none.
	 */
	private String loginKey;

	/**
	 * Platform uid from the login result, shared statically with the worker tasks; getOderId and
	 * submitExtendData check it for emptiness before contacting the server.
	 */
	static String uid;

	/**
	 * Set in init only when SdkConfig gives a non-empty id; it is sent in login verification, the
	 * order JSON and MzBuyInfo.
	 */
	String appId;

	/**
	 * Session from the successful login result, sent together with the uid for server
	 * verification.
	 */
	String session;

	/**
	 * Placeholders that MeizuPayOrderTask overwrites from the signed reply before building
	 * MzBuyInfo.
	 */
	String sign = " ";
	String signType = "MD5";
	/**
	 * Fixed order fields, copied both into the sign request and into MzBuyInfo.
	 */
	int buyCount = 1;
	String cpUserInfo = "ok";
	/**
	 * Overwritten by startPay from the charge before any pay task starts.
	 */
	String orderAmount = " ";
	String productId = " ";
	String productSubject = " ";
	String productBody = "xxx";
	String productUnit = "xxx";
	String perPrice = " ";
	/**
	 * Constant creation time, sent unchanged in every order JSON and MzBuyInfo.
	 */
	long createTime = 1385452122;

	/**
	 * Last built purchase info, assigned on the pay worker thread.
	 */
	MzBuyInfo buyInfo;

	/**
	 * 0 for an amount of at least 1, which also sends total_price; 1 for smaller amounts, which
	 * get a coin recharge subject.
	 */
	int payType;

	
	@Override
	public void DoRelease(Activity activity) {
		MzGameCenterPlatform.logout(activity);
	}
	public void verifyLoginWithServer() {
		// Verification needs a blocking ServerApi call, so it runs on a new thread.
		Thread thread = new Thread(new MeizuLoginVerifyTask(this));
		thread.start();
	}
	protected void startPay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		
		String tradeNo = chargeInfo.getOrderId();
		// The amount divided by 100 fills both the order amount and the per-unit price, which fits
		// the buy count of 1; an amount of 600 puts the quotient 6 in both.
		orderAmount = (chargeInfo.getAmount() / 100) + "";
		productId = (chargeInfo.getProductId());
		perPrice = (chargeInfo.getAmount() / 100) + "";
		JSONObject payObject = new JSONObject();

		// For a priced purchase the subject puts amount/100 times the rate before the product
		// name, so 600 with rate 10 gives 60; smaller amounts take the else branch.
		if (chargeInfo.getAmount() >= 1) {
			payType = 0;
			productSubject = "购买" + chargeInfo.getAmount() / 100
							* chargeInfo.getRate() + chargeInfo.getProductName();
			try {
				payObject.put("total_price", orderAmount);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else {
			payType = 1;
			productSubject = "充值" + SdkConfig.getCoinName(this.activity);
		}
		
		// A JSONException here is only printed, and the task still starts with whatever fields
		// were put.
		try {
			payObject.put("app_id", appId);
			payObject.put("buy_amount", buyCount + "");
			payObject.put("cp_order_id", tradeNo);
			payObject.put("create_time", createTime + "");
			payObject.put("pay_type", payType + "");
			payObject.put("product_body", productBody);
			payObject.put("product_id", productId);
			payObject.put("product_subject", productSubject);
			payObject.put("product_per_price", perPrice);
			payObject.put("product_unit", productUnit);
			payObject.put("uid", uid);
			payObject.put("user_info", cpUserInfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// tradeNo is passed on its own as well, because the task puts it into MzBuyInfo after
		// signing.
		new Thread(new MeizuPayOrderTask(this, payObject, tradeNo)).start();
	}


	protected void submitLoginToken(String token){
		// Called from MeizuLoginVerifyTask after a code 200 reply; the report runs on its own
		// thread.
		Thread thread = new Thread(new MeizuLoginTokenTask(this, token));
		thread.start();
	}
	
	/**
	 * Status 0 with "充值流程完成"; reached only from MeizuPayResultListener for code 0.
	 */
	protected void onChargeSuccess(){
		CommonBackChargeInfo backInfo = new CommonBackChargeInfo();
		backInfo.statusCode = 0;
		backInfo.desc = "充值流程完成";
		callBack.onFinish(backInfo.toString(), backInfo.statusCode);
	}

	/**
	 * Status -2, reached from a non-200 sign reply, a JSON error in the pay task, or any pay code
	 * other than 0.
	 */
	protected void onChargeFailed(){
		CommonBackChargeInfo backInfo = new CommonBackChargeInfo();
		backInfo.statusCode = -2;
		backInfo.desc = "充值流程未完成";
		callBack.onFinish(backInfo.toString(), backInfo.statusCode);
	}
	
	@Override
	public void charge(final Activity activity, CommonSdkChargeInfo chargeInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		startPay(activity, chargeInfo);
	}
	@Override
	public void controlFlow(Activity activity, boolean isOpenFlowByPause) {
	}

	/**
	 * Status -1 with the current time; called from the login listener and from
	 * MeizuLoginVerifyTask, so it may run off the main thread.
	 */
	void onLoginFailed() {
		CommonBackLoginInfo backInfo = new CommonBackLoginInfo();
		backInfo.timestamp = System.currentTimeMillis() + "";
		backInfo.statusCode = -1;
		callBack.onFinish(backInfo.toString(), backInfo.statusCode);
	}

	
	@Override
	public void getAdult(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}
	
	@Override
	public String getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		// With no uid the string "null" is returned, while an empty or unparsable server reply
		// gives a null reference.
		String tradeNo = "null";
		if (TextUtils.isEmpty(uid)) {
			tradeNo = "null";
		} else {
			chargeInfo.setUid(uid);
			String result = ServerApi.getInstance(activity).createOrder(chargeInfo, CHANNEL_NAME);
			tradeNo = null;
			try {
				if (!TextUtils.isEmpty(result)) {
					JSONObject orderJson = new JSONObject(result);
					tradeNo = orderJson.getString("order_id");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return tradeNo;
	}


	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	
	@Override
	public void init(final Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// If the configured id is empty, appId keeps its previous value, null on a fresh instance,
		// and that value goes to init.
		if (!TextUtils.isEmpty(SdkConfig.getAppId(this.activity))) {
			appId = SdkConfig.getAppId(this.activity) + "";
		}
		if (SdkConfig.getAppKey(this.activity) != null) {
			loginKey = SdkConfig.getAppKey(this.activity);
		}
		LogUtil.log("登录 appid--" + appId);
		MzGameCenterPlatform.init(this.activity, appId, loginKey);
		// Success is reported as soon as MzGameCenterPlatform.init returns, without a result from
		// the platform.
		callBack.onFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// Every login resets the start of the online duration.
		loginTime = System.currentTimeMillis();
		SdkConfig.sessionActive = true;
		
		MzGameCenterPlatform.login(activity, new MeizuLoginResultListener(this));
	}


	@Override
	public void logout(Activity activity, CommonSdkCallBack callBack) {
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		loginTime = System.currentTimeMillis();
		// Delegates to login with null login info; login sets loginTime again and starts a new
		// platform login.
		login(activity, null, callBack);
	}

	@Override
	public void sendGolds(int golds) {
		// 提交金额
		Thread thread = new Thread(new MeizuSendTask(this, golds));
		thread.start();
	}

	@Override
	public void setDebug(boolean debug) {
		if (debug) {
			LogUtil.debug = true;
		} else {
			LogUtil.debug = false;
		}
	}

	@Override
	public void setLogoutListener(CommonSdkCallBack callBack) {
		
	}

	@Override
	public void setReloginLisentener(CommonSdkCallBack callBack) {
		
	}

	@Override
	public void showExitView(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	@Override
	public void showPaseView(Activity activity, CommonSdkCallBack callBack) {
	}

	@Override
	public void showPersonView(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		// Before a uid is known this call sends nothing.
		if(!TextUtils.isEmpty(uid)){
		Thread thread = new Thread(new MeizuExtendDataTask(this, activity, extendData));
		thread.start();
		}
	}

	
}
