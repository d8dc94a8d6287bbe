/*
 * Adapts the YayaWan SDK to ChannelSdk. init reports success at once without calling the SDK, and
 * controlFlow starts or stops it. login hands a YayaWanLoginCallback to the SDK, which fills uid
 * and reports through the shared callBack field. That uid gates order creation and the worker
 * tasks for gold, uid and role data. Account switching is reported through the static
 * reloginCallback.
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

import com.yayawan.sdk.domain.Order;
import com.yayawan.sdk.main.YayaWan;

import org.json.JSONException;
import org.json.JSONObject;

public class YayaWanSdk implements ChannelSdk {

	/**
	 * Empty until YayaWanLoginCallback.onSuccess sets it; getOderId and the worker tasks treat
	 * empty as not logged in.
	 */
	String uid = null;
	Activity activity;
	CommonSdkCallBack callBack;
	@Override
	public void DoRelease(Activity activity) {

	}

	public static void playAnimation(Activity activity, CommonSdkCallBack back) {
		YayaWan.animation(activity, new AnimationCallback(back));
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo info, CommonSdkCallBack callback) {
		callBack = callback;
		this.activity = activity;
		Order order = new Order();
		// The amount goes into the order unconverted, unlike UmiSdk, which divides it by 100.
		order.money = info.getAmount();
		order.goods = info.getProductName();
		order.ext = info.getCallBackInfo();
		order.orderId = info.getOrderId();
		YayaWan.payment(activity, order, new YayaWanPayCallback(this));
	}

	@Override
	public void controlFlow(Activity activity, boolean enabled) {
		if(enabled){
			YayaWan.init(activity);
		}else{
			YayaWan.stop(activity);
		}
	}

	@Override
	public void getAdult(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		callBack = callback;
	}

	@Override
	public String getOderId(CommonSdkChargeInfo info, Activity activity) {

		String orderId = null;

		// Unlike UmiSdk, an empty uid returns the literal "null" without opening a login view.
		if (TextUtils.isEmpty(uid)) {
			orderId = "null";
		} else {
			info.setUid(uid);
			String orderIDStr = ServerApi.getInstance(activity).createOrder(info, "yayawan");
			try {
				if (!TextUtils.isEmpty(orderIDStr)) {
					JSONObject obj = new JSONObject(orderIDStr);
					orderId = obj.getString("order_id");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Null when the server reply is empty or its JSON lacks order_id.
		return orderId;
	}

	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack callback) {

		this.activity = activity;
		callBack = callback;
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo info,
			CommonSdkCallBack callBack) {

		// Reports success without any SDK call; info is not read.
		callBack.onFinish("初始化成功", 0);
	}

	/**
	 * Start time of the latest login, used by YayaWanExtendDataTask for online seconds; 0 before
	 * any login.
	 */
	static long loginTime =0;
	
	@Override
	public void login(Activity activity, CommonSdkLoginInfo info, CommonSdkCallBack callback) {
		// A null callback keeps the previous one.
		if(callback!=null){
			callBack = callback;
		}
		this.activity = activity;

		SdkConfig.sessionActive = true;
		loginTime = System.currentTimeMillis();
		
		
		YayaWan.login(activity, new YayaWanLoginCallback(this, activity));
	}

	/**
	 * Static, so every instance shares it; set by setReloginLisentener and fired by
	 * YayaWanLoginCallback.onLogout.
	 */
	static CommonSdkCallBack reloginCallback;
	@Override
	public void logout(Activity activity, CommonSdkCallBack callBack ) {
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo info,
			CommonSdkCallBack callback) {
		this.activity = activity;
		callBack = callback;
	}

	@Override
	public void sendGolds(int golds) {
		new Thread(new YayaWanSendGoldsTask(this, golds)).start();
	}

	@Override
	public void setDebug(boolean debug) {

	}

	@Override
	public void setLogoutListener(CommonSdkCallBack callback) {
		
	}
	
	@Override
	public void setReloginLisentener(CommonSdkCallBack callback) {
		reloginCallback = callback;
	}

	@Override
	public void showExitView(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		callBack = callback;
	}

	@Override
	public void showPaseView(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
	}

	@Override
	public void showPersonView(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		YayaWan.accountManager(activity);
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		new Thread(new YayaWanExtendDataTask(this, data, activity)).start();
	}

	protected void saveUid(String uid) {
		new Thread(new YayaWanSaveUidTask(this, uid)).start();
	}

	/**
	 * Status 0 marks the charge flow as finished; nothing is sent if callBack is null.
	 */
	protected void notifyChargeSuccess() {

		CommonBackChargeInfo info = new CommonBackChargeInfo();
		info.statusCode = 0;
		info.desc = "充值流程完成";

		if (callBack != null) {
			callBack.onFinish(info.toString(), info.statusCode);
		}
	}

	protected void notifyChargeIncomplete() {

		CommonBackChargeInfo info = new CommonBackChargeInfo();
		// Status -2 covers both cancel and error from YayaWanPayCallback.
		info.statusCode = -2;
		info.desc = "充值流程未完成";

		if (callBack != null) {
			callBack.onFinish(info.toString(), info.statusCode);
		}
	}

	/**
	 * code becomes both statusCode and the onFinish code: 2 for cancel and -1 for error from
	 * YayaWanLoginCallback.
	 */
	void notifyLoginResult(int code) {
		CommonBackLoginInfo info = new CommonBackLoginInfo();
		info.statusCode = code;
		info.timestamp = "" + System.currentTimeMillis();
		if (callBack != null) {
			callBack.onFinish(info.toString(), info.statusCode);
		}
	}
}
