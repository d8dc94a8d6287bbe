/*
 * Adapts the shared ChannelSdk interface to the AnzhiUserCenter singleton. init gives the user
 * center its credentials, game name and an AnzhiCallbackHandler, and login and charge then start
 * flows inside the user center. Most entry points store the current activity and callback in
 * instance fields, so the notify methods answer whichever caller stored one last. Gold sending and
 * extended-data upload run on new threads. Order creation and data upload both depend on the
 * static uid being non-empty.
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

import com.anzhi.usercenter.sdk.AnzhiUserCenter;
import com.anzhi.usercenter.sdk.inter.AnzhiCallback;
import com.anzhi.usercenter.sdk.item.CPInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AnzhiSdk implements ChannelSdk {

	/**
	 * Static, so every instance shares it; login and reLogin reset it to the current time in
	 * milliseconds.
	 */
	static long loginStartTime = 0l;

	/**
	 * callBack is replaced by each flow that stores one, and the notify methods report to it.
	 * reloginCallBack is only stored, by setReloginLisentener.
	 */
	CommonSdkCallBack callBack, reloginCallBack;
	/**
	 * Empty means no known user: getOderId then returns the text "null" and submitExtendData
	 * starts no upload. Nothing in this class assigns it.
	 */
	static String uid = "";

	Activity activity;

	/**
	 * One handler per instance, registered with the user center in init.
	 */
	private AnzhiCallback callback = new AnzhiCallbackHandler(this);

	@Override
	public void DoRelease(Activity activity) {
		AnzhiUserCenter.getInstance().gameOver(activity);
	}

	/**
	 * Reports status -2 to the stored callback. callBack must already have been set by an earlier
	 * entry point such as charge, or this throws NullPointerException.
	 */
	protected void notifyChargeFailed() {
		CommonBackChargeInfo backInfo = new CommonBackChargeInfo();
		backInfo.statusCode = -2;
		backInfo.desc = "充值流程未完成";
		this.callBack.onFinish(backInfo.toString(), backInfo.statusCode);
	}

	protected void startPay(Activity activity, CommonSdkChargeInfo info) {
		// Integer division turns the amount into whole units and drops the remainder: 1999 gives
		// 19, and any amount below 100 gives 0.
		int amount = info.getAmount() / 100;
		String orderId = info.getOrderId();
		// The multiplication runs before the string concatenation, so the body is the number
		// amount times rate followed directly by the product name.
		String body = amount * info.getRate() + info.getProductName();
		AnzhiUserCenter.getInstance().pay(activity,
				0, amount, body, orderId);
	}

	/**
	 * Reports status 0 and has the same callback requirement as notifyChargeFailed.
	 */
	protected void notifyChargeSuccess() {
		CommonBackChargeInfo backInfo = new CommonBackChargeInfo();
		backInfo.statusCode = 0;
		backInfo.desc = "充值流程完成";
		this.callBack.onFinish(backInfo.toString(), backInfo.statusCode);
	}

	/**
	 * Login failure goes out as status -1, with the current time in milliseconds as the timestamp.
	 */
	void notifyLoginFailed() {
		CommonBackLoginInfo backInfo = new CommonBackLoginInfo();
		backInfo.timestamp = System.currentTimeMillis() + "";
		backInfo.statusCode = -1;
		callBack.onFinish(backInfo.toString(), backInfo.statusCode);
	}

	@Override
	public void charge(Activity activity,  CommonSdkChargeInfo info,CommonSdkCallBack callback) {
		this.activity = activity;
		// This is the callback that the charge notify methods answer later.
		this.callBack = callback;

		startPay(activity, info);
	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		 if (isShow) {
			 AnzhiUserCenter.getInstance().showFloaticon();
		 }else {
			 AnzhiUserCenter.getInstance().dismissFloaticon();
		 }
	}

	@Override
	public void getAdult(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	@Override
	public String getOderId(CommonSdkChargeInfo info, Activity activity) {
		// Returns the text "null" when no uid is known and a Java null when the server response is
		// empty or has no order_id. Otherwise it returns the server's order id, so callers must
		// tell the two null forms apart.
		String orderId = null;
		if (TextUtils.isEmpty(uid)) {
			orderId = "null";// 未登录
		} else {
			// The uid is written into the caller's charge info before createOrder sends it with
			// this channel's id.
			info.setUid(uid);
			String responseStr = ServerApi.getInstance(activity).createOrder(
					info, "anzhi");
			try {
				if (!TextUtils.isEmpty(responseStr)) {
					JSONObject body = new JSONObject(responseStr);
					// getString throws JSONException when order_id is absent, and the catch then
					// leaves orderId null.
					orderId = body.getString("order_id");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return orderId;
	}

	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;

	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callback) {
		//初始化信息
		this.activity = activity;
		// The credentials array holds the secret at index 0 and the app key at index 1, as the two
		// setters below read them.
		String[] result = SdkConfig.getAnzhiCredentials(activity);
		CPInfo cpInfo = new CPInfo();
		cpInfo.setAppKey(result[1]);
		cpInfo.setSecret(result[0]);
		cpInfo.setChannel("AnZhi");
		cpInfo.setGameName(SdkConfig.getGameName(activity));

		AnzhiUserCenter.getInstance().setCPInfo(cpInfo);
		// The callback is installed before the float view is created. Success is then reported at
		// once, without waiting for any result from the user center.
		AnzhiUserCenter.getInstance().setCallback(this.callback);
		AnzhiUserCenter.getInstance().createFloatView(activity);
		callback.onFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo,CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;
		// The login time is recorded and sessionActive is set before the user center's login
		// starts.
		loginStartTime = System.currentTimeMillis();
		SdkConfig.sessionActive = true;
		AnzhiUserCenter.getInstance().login(activity, true);
	}

	@Override
	public void logout(Activity activity, CommonSdkCallBack callback) {
		AnzhiUserCenter.getInstance().logout(activity);
		callback.onFinish("初始化成功", 0);
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;
		// Only the callback and the start time are recorded here; no login is started.
		loginStartTime = System.currentTimeMillis();
	}

	@Override
	public void sendGolds(int golds) {
		// Each call starts its own thread with a new AnzhiGoldsTask.
		new Thread(new AnzhiGoldsTask(this, golds)).start();
	}

	@Override
	public void setDebug(boolean debug) {
		// LogUtil.debug simply follows the flag.
		if (debug) {
			LogUtil.debug = true;
		} else {
			LogUtil.debug = false;
		}
	}

	@Override
	public void setLogoutListener(CommonSdkCallBack logoutListener) {
	}

	@Override
	public void setReloginLisentener(CommonSdkCallBack callback) {
		reloginCallBack = callback;
	}

	@Override
	public void showExitView(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;

	}

	@Override
	public void showPaseView(Activity activity, CommonSdkCallBack callback) {
	}

	@Override
	public void showPersonView(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;

	}

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {
		// The upload is skipped entirely while uid is empty; otherwise it runs on a new thread.
		if (!TextUtils.isEmpty(uid)) {
			new Thread(new AnzhiLoginUploadTask(this, activity, extendData))
					.start();
		}
	}

}
