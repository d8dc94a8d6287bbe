/*
 * Connects the Jolo SDK to the common ChannelSdk interface. Login, relogin and charge are handed
 * off: each puts the callback in the static HtcRequstActvity.callBack and starts that activity
 * with a "type" extra of "login", "relogin" or "pay". Order ids come from ServerApi.createOrder.
 * Gold and extended-data reports run on new threads that read the static userInfo and loginTime.
 * Many interface methods are empty or only store the activity and callback.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.HtcRequstActvity;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.JoloUserInfo;
import cn.draritro.commonsdk.util.SdkConfig;

import com.jolo.sdk.JoloSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class JoloSdkImpl implements ChannelSdk {
	Activity activity;
	private CommonSdkCallBack callback;
	/**
	 * Set by login and reLogin; JoloExtendDataTask subtracts it from the current time to get
	 * session seconds.
	 */
	static long loginTime = 0;
	/**
	 * This class only reads it; getOderId, sendGolds and submitExtendData treat a null value or an
	 * empty user id as no logged-in user.
	 */
	public static JoloUserInfo userInfo;
	int state = 0;

	@Override
	public void DoRelease(Activity activity) {
		JoloSDK.releaseJoloSDK();
	}

	@Override
	public void charge(Activity act, CommonSdkChargeInfo chargeInfo,
			CommonSdkCallBack back) {
		this.activity = act;
		this.callback = back;
		Intent intent = new Intent();
		intent.setClass(activity, HtcRequstActvity.class);
		// The callback travels through a static field, so a second charge or login started before
		// the first finishes replaces it.
		HtcRequstActvity.callBack = back;
		intent.putExtra("type", "pay");
		// putExtra with an object needs CommonSdkChargeInfo to be Serializable or Parcelable.
		intent.putExtra("chargeInfo", chargeInfo);
		activity.startActivity(intent);

	}

	@Override
	public void controlFlow(Activity activity, boolean enable) {

	}

	@Override
	public void getAdult(Activity activity, CommonSdkCallBack callBack) {

	}

	@Override
	public String getOderId(CommonSdkChargeInfo info, Activity activity) {
		String orderId = null;
		// The result is the text "null" when no user is logged in. It is a Java null when the
		// server reply is empty, is not JSON or has no order_id.
		if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
			orderId = "null";
			return orderId;
		}
		if (!TextUtils.isEmpty(userInfo.getUserId())) {
			// The user id is written into the caller's info object before the order is requested.
			info.setUid(userInfo.getUserId());
			ServerApi instance = ServerApi.getInstance(activity);
			String createOrder = instance.createOrder(info, "jolo");
			JSONObject object = null;
			try {
				if (!TextUtils.isEmpty(createOrder)) {
					// A reply such as {"order_id":"A1"} yields "A1"; getString throws on a missing
					// key, which the catch turns into a null result.
					object = new JSONObject(createOrder);
					orderId = object.getString("order_id");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return orderId;
	}

	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callback = callBack;

	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack back) {
		this.activity = activity;
		// Init reports -1 when SdkConfig has no app id for this activity. Otherwise the Jolo SDK
		// is initialised with that id and 0 is reported at once, without waiting for any SDK
		// result.
		if (TextUtils.isEmpty(SdkConfig.getAppId(activity))) {
			back.onFinish("初始化失败", -1);
		} else {
			JoloSDK.initJoloSDK(this.activity,
					SdkConfig.getAppId(activity));
			back.onFinish("初始化成功", 0);
		}
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo,
			CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
		// Login sets sessionActive and restarts the loginTime clock before starting the activity;
		// reLogin restarts only the clock.
		SdkConfig.sessionActive = true;
		loginTime = System.currentTimeMillis();
		Intent intent = new Intent();
		intent.setClass(activity, HtcRequstActvity.class);
		HtcRequstActvity.callBack = callback;
		intent.putExtra("type", "login");
		activity.startActivity(intent);

	}

	@Override
	public void logout(Activity activity, CommonSdkCallBack callback) {

	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo info,
			CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
		loginTime = System.currentTimeMillis();
		Intent intent = new Intent();
		intent.setClass(activity, HtcRequstActvity.class);
		HtcRequstActvity.callBack = callback;
		intent.putExtra("type", "relogin");
		activity.startActivity(intent);

	}

	@Override
	public void sendGolds(int amount) {
		// The network call runs off the calling thread. JoloSendGoldsTask dereferences userInfo
		// without a check, so the report is dropped here when no user is logged in.
		if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
			return;
		}
		// Each call starts its own thread, so several gold reports can run at the same time.
		Thread thread = new Thread(new JoloSendGoldsTask(this, amount));
		thread.start();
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
	public void showExitView(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callback = callBack;

	}

	@Override
	public void showPaseView(Activity activity, CommonSdkCallBack callBack) {

	}

	@Override
	public void showPersonView(Activity activity, CommonSdkCallBack callBack) {

	}

	@Override
	public void submitExtendData(Activity act, CommonSdkExtendData data) {
		if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
			return;
		}
		// As with sendGolds, nothing is sent without a user id, and each report gets a fresh
		// thread.
		Thread thread = new Thread(new JoloExtendDataTask(this, act, data));
		thread.start();
	}
}
