/*
 * Adapts LenovoGameApi to the ChannelSdk interface. login records the start time and starts
 * auto-login, whose LoginAuthListener hands the code to LoginVerifyTask, which stores the verified
 * uid and calls back into submitLoginToken. charge builds a GamePayRequest and lets
 * PayResultListener report through onChargeComplete or onChargeIncomplete. Results go to the
 * CommonSdkCallBack stored by the latest entry call, and uid and loginTime are static so the
 * worker tasks can read them directly.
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

import com.lenovo.lsf.gamesdk.LenovoGameApi;

import org.json.JSONException;
import org.json.JSONObject;

public class LenovoSdk implements ChannelSdk {
	public static String CHANNEL_NAME = "lenovo";
	/**
	 * Activity from the most recent entry call; the worker tasks and LoginVerifyTask read it for
	 * ServerApi and the progress dialog, so they use whichever activity was stored last.
	 */
	Activity activity;

	/**
	 * Read when a result is reported, not when a flow starts, so a later entry call that stores a
	 * new callback receives results still in flight.
	 */
	CommonSdkCallBack callBack;
	
	/**
	 * Verified user id written by LoginVerifyTask; getOderId creates no order while it is empty,
	 * and the submit tasks send it as it stands.
	 */
	static String uid;
	/**
	 * Millisecond time of the last login or reLogin; it stays 0 until one of them runs, and
	 * ExtendDataSubmitTask subtracts it to get online seconds.
	 */
	static long loginTime = 0;

	@Override
	public void DoRelease(Activity activity) {
	}

	/**
	 * Called by PayResultListener for status 1001 when the sign check passes; sends status 0 to
	 * the stored callback.
	 */
	protected void onChargeComplete(){
		CommonBackChargeInfo backInfo = new CommonBackChargeInfo();
		backInfo.statusCode = 0;
		backInfo.desc = "充值流程完成";
		callBack.onFinish(backInfo.toString(), backInfo.statusCode);
	}
	
	/**
	 * Status -2 covers both a failed sign check and any pay status other than 1001.
	 */
	protected void onChargeIncomplete(){
		CommonBackChargeInfo backInfo = new CommonBackChargeInfo();
		backInfo.statusCode = -2;
		backInfo.desc = "充值流程未完成";
		callBack.onFinish(backInfo.toString(), backInfo.statusCode);
	}
	
	/**
	 * Sends status -1 with the current time as timestamp; reached when auto-login fails or server
	 * verification returns an empty result.
	 */
	void onLoginFailed() {
		CommonBackLoginInfo backInfo = new CommonBackLoginInfo();
		backInfo.timestamp = System.currentTimeMillis() + "";
		backInfo.statusCode = -1;
		callBack.onFinish(backInfo.toString(), backInfo.statusCode);
	}
	/**
	 * LoginVerifyTask calls this from onPostExecute on the main thread, so the ServerApi report
	 * runs on a new thread instead.
	 */
	protected void submitLoginToken(String token){
		Thread thread = new Thread(new LoginTokenSubmitTask(this, token));
		thread.start();
	}
	
	@Override
	public void charge(final Activity activity, CommonSdkChargeInfo chargeInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		startPay(activity, chargeInfo);
	}

	/**
	 * The product id must parse as a decimal integer; otherwise Integer.parseInt throws
	 * NumberFormatException out of charge before doPay is reached.
	 */
	protected void startPay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		LenovoGameApi.GamePayRequest payRequest = new LenovoGameApi.GamePayRequest();
		String notifyURL = "http://netgame.example/platform_api/?channel=lenovo&ac=notify";
		// 支付回调通知地址
		payRequest.addParam("notifyurl", notifyURL);
		// 此商品所属的appid
		payRequest.addParam("appid", SdkConfig.getChannelAppId(activity));
		// 商品计费点编号
		payRequest.addParam("waresid",
				Integer.parseInt(chargeInfo.getProductId()));// 数字
		// 订单号
		payRequest.addParam("exorderno", chargeInfo.getOrderId());
		payRequest.addParam("price", chargeInfo.getRate());
		// CP 私有信息域
		payRequest.addParam("cpprivateinfo", "none");

		// The same app key is used later by PayResultListener to check the returned paySign.
		LenovoGameApi.doPay(activity, SdkConfig.getAppKey(activity),
				payRequest, new PayResultListener(this, activity));
	}
	
	@Override
	public void controlFlow(Activity activity, boolean isOpenFlowByPause) {
	}


	@Override
	public void getAdult(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}
	
	@Override
	public String getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		// Null comes back in three cases: no verified uid yet, an empty server response, or a
		// response that fails to parse or lacks order_id.
		String orderId = null;
		if (!TextUtils.isEmpty(uid)) {
			// The uid is written into chargeInfo before the request, so the server creates the
			// order for the logged-in user.
			chargeInfo.setUid(uid);
			String result = ServerApi.getInstance(activity).createOrder(chargeInfo, CHANNEL_NAME);
			if (!TextUtils.isEmpty(result)) {
				try {
					JSONObject orderJson = new JSONObject(result);
					orderId = orderJson.getString("order_id");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return orderId;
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
		// The channel app id is turned into a String for doInit, and success is reported at once
		// without any result from the SDK.
		LenovoGameApi.doInit(activity, SdkConfig.getChannelAppId(activity) + "");
		callBack.onFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// Start of the online duration that ExtendDataSubmitTask later measures.
		loginTime = System.currentTimeMillis();
		SdkConfig.sessionActive = true;
		// The result arrives in LoginAuthListener, which either starts LoginVerifyTask or calls
		// onLoginFailed.
		LenovoGameApi.doAutoLogin(activity, new LoginAuthListener(this));
	}



	@Override
	public void logout(Activity activity, CommonSdkCallBack callBack) {
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// Only the timer and the stored objects are reset; no login flow starts here.
		loginTime = System.currentTimeMillis();
	}

	@Override
	public void sendGolds(int golds) {
		// Each call starts its own thread, so several gold submissions may run at the same time in
		// no fixed order.
		Thread thread = new Thread(new GoldsSubmitTask(this, golds));
		thread.start();
	}

	@Override
	public void setDebug(boolean debug) {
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
		// Unlike MeizuSdk, this submits even before a uid is verified, sending whatever the static
		// uid holds at that moment.
		Thread thread = new Thread(new ExtendDataSubmitTask(this, activity, extendData));
		thread.start();
	}
	
}
