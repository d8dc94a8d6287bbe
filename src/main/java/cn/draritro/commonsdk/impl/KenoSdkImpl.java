/*
 * Connects the Keno SDK to the common ChannelSdk interface. Public methods store the latest
 * activity and callback in fields that the listeners read later. init and login pass listener
 * objects to the SDK. charge builds a PaymentInfo, and the pay result goes to onPaySuccess or
 * onPayFailed, which report to the stored callback. User ids come from KenoSDKAPI.DefaultSDK(),
 * and server reports run on new threads.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.SdkConfig;

import com.bykernel.sdk.KenoSDKAPI;
import com.bykernel.sdk.PaymentInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

public class KenoSdkImpl implements ChannelSdk {
	Activity activity;
	/**
	 * Login, charge and the info and exit methods all overwrite this field, so a pay result
	 * reaches whichever callback was stored last.
	 */
	CommonSdkCallBack callback;
	/**
	 * Set by login and reLogin and read by KenoExtendDataTask for the session length.
	 */
	static long loginTime = 0;

	/**
	 * Used for Keno pay codes 1, 2 and 4. It reports statusCode -2 through the stored callback, so
	 * charge must have set that callback first.
	 */
	protected void onPayFailed() {
		CommonBackChargeInfo backInfo = new CommonBackChargeInfo();
		backInfo.statusCode = -2;
		backInfo.desc = "充值流程未完成";
		callback.onFinish(backInfo.toString(), backInfo.statusCode);

	}

	protected void startPay(Activity activity, CommonSdkChargeInfo chargeInfo) {

		PaymentInfo payInfo = new PaymentInfo();
		payInfo.setMerchantName(chargeInfo.getProductName());
		// The order's callback info travels in the merchant description field.
		payInfo.setMerchantDesc(chargeInfo.getCallBackInfo());
		// Amount is in cents and is sent in yuan, so 1999 is sent as "19.99" and 600 as "6".
		payInfo.setAmount(BigDecimal.valueOf(chargeInfo.getAmount(), 2).stripTrailingZeros().toPlainString());
		payInfo.setNotifyUrl("http://netgame.example/platform_api/keno_notify.php");
		KenoSDKAPI.DefaultSDK().pay(activity, payInfo, new KenoPayListener(this));
	}

	/**
	 * Starts a new thread on each call, so every successful login reports the uid again.
	 */
	protected void saveUid(String userId) {
		new Thread(new KenoSaveUidTask(this, userId)).start();
	}

	/**
	 * Used for Keno pay codes 0 and 3 and reports statusCode 0 through the stored callback.
	 */
	protected void onPaySuccess() {
		CommonBackChargeInfo back = new CommonBackChargeInfo();
		back.statusCode = 0;
		back.desc = "充值流程完成";
		callback.onFinish(back.toString(), back.statusCode);
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack back) {
		this.activity = activity;
		int scrOir;
		// Landscape is passed to initSDK as 0 and portrait as 1.
		if (initInfo.isLandScape()) {
			scrOir = 0;
		} else {
			scrOir = 1;
		}
		// The init result reaches back only through KenoInitListener, not through a return value.
		KenoSDKAPI.DefaultSDK().initSDK(activity,
				SdkConfig.getGameId(activity) + "", "samsung",
				new KenoInitListener(this,back), scrOir);
	}

	@Override
	public String getOderId(CommonSdkChargeInfo info, Activity activity) {
		String orderId = null;

		// The SDK's current user id is written into info without checking for a login. An empty or
		// non-JSON reply, or one without order_id, makes the method return null.
		info.setUid(KenoSDKAPI.DefaultSDK().getUserId());
		ServerApi instance = ServerApi.getInstance(activity);
		String createOrder = instance.createOrder(info, "keno");
		JSONObject object = null;
		try {
			if (!TextUtils.isEmpty(createOrder)) {
				object = new JSONObject(createOrder);
				orderId = object.getString("order_id");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return orderId;
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo,
					  CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
		// The session clock and sessionActive are set before the SDK login starts, so they change
		// even if the login is cancelled.
		loginTime = System.currentTimeMillis();
		SdkConfig.sessionActive = true;
		KenoSDKAPI.DefaultSDK().login(activity, new KenoLoginListener(this,activity));

	}

	@Override
	public void sendGolds(int amount) {
		Thread thread = new Thread(new KenoSendGoldsTask(this, amount));
		thread.start();
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		Thread thread = new Thread(new KenoExtendDataTask(this, activity, data));
		thread.start();
	}

	

	@Override
	public void logout(Activity activity, CommonSdkCallBack back) {
		/**
		 * 注销游戏登录账号
		 */
		KenoSDKAPI.DefaultSDK().loginout(new LogoutResultListener(this,back));
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo info,
						CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
		loginTime = System.currentTimeMillis();
		// Logout runs first. When it reports back, KenoReloginListener calls login, which resets
		// loginTime again and starts a new login listener.
		KenoSDKAPI.DefaultSDK().loginout(new KenoReloginListener(this,activity,info,callback));

	}

	@Override
	public void showPersonView(Activity activity, CommonSdkCallBack back) {
		this.activity = activity;
		this.callback = back;

	}

	@Override
	public void showPaseView(Activity activity, CommonSdkCallBack back) {
	}

	@Override
	public void getAdult(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callback = callBack;

	}

	@Override
	public void controlFlow(Activity activity, boolean enable) {

	}

	@Override
	public void setDebug(boolean isDebug) {

	}

	@Override
	public void setLogoutListener(CommonSdkCallBack callBack) {

	}

	@Override
	public void setReloginLisentener(CommonSdkCallBack callBack) {

	}

	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callback = callBack;

	}

	@Override
	public void showExitView(Activity activity, CommonSdkCallBack callBack) {
		this.activity=activity;
		this.callback=callBack;

	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo,
			CommonSdkCallBack callBack) {
		this.activity=activity;
		this.callback=callBack;
		// The callback is stored before startPay so that KenoPayListener's result reaches this
		// charge's caller.
		startPay(activity, chargeInfo);

	}

	@Override
	public void DoRelease(Activity activity) {
		
	}
}
