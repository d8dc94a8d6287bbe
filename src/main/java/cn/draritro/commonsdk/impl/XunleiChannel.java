/*
 * Xunlei implementation of ChannelSdk on top of the NiuxMobileGame singleton. init hands over the
 * configuration and a XunleiListener, which later reports the init and login results. A successful
 * login sets the static userId that getOderId and the report tasks use. Charges must come to at
 * least one whole unit before the Niux charge center opens, and gold, extend-data and login
 * reports run on new threads.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.SdkConfig;
import cn.draritro.commonsdk.util.ToastUtil;

import com.xunlei.niux.mobilegame.sdk.platform.NiuxMobileGame;

import org.json.JSONException;
import org.json.JSONObject;

public class XunleiChannel implements ChannelSdk {
	Activity activity;
	CommonSdkCallBack callback;

	@Override
	public void DoRelease(Activity activity) {
		
	}

	
	@Override
	public void controlFlow(Activity activity, boolean flowFlag) {
		// true creates the SDK's floating view and false destroys it.
		if (flowFlag) {
			NiuxMobileGame.getInstance().createFloatView(activity);
		} else {
			NiuxMobileGame.getInstance().destoryFloatView(activity);
		}
	}


	@Override
	public void getAdult(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
	}


	
	/**
	 * This is reached only through chargeWithAmountCheck, which has already rejected amounts below
	 * 100. For example, 1999 becomes 19 and the remainder is dropped.
	 */
	private void startNiuxCharge(Activity activity, CommonSdkChargeInfo info) {

		// the amount is handed over in whole units (cents / 100)
		NiuxMobileGame.getInstance().chargeCenter(activity, info.getRoleId(),
				info.getServerId(), info.getAmount() / 100,
				info.getCallBackInfo());
	}


	@Override
	public void setDebug(boolean debug) {
		
	}

	@Override
	public void setLogoutListener(CommonSdkCallBack listener) {
		
	}


	@Override
	public void setReloginLisentener(CommonSdkCallBack listener) {
		
	}


	@Override
	public void showExitView(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
	}


	@Override
	public void showPaseView(Activity activity, CommonSdkCallBack callback) {
		
	}


	@Override
	public void showPersonView(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
	}


	@Override
	public void init(Activity activity, CommonSdkInitInfo info,final CommonSdkCallBack callback) {
		this.activity = activity;
		// init reports nothing itself. XunleiListener.onSDKInitialized calls the callback once the
		// SDK returns its init code.
		String[] str = SdkConfig.getXunleiConfig(activity);
		NiuxMobileGame.getInstance().initMobileGame(str[0], str[2],
				info.getRate(), info.getProductName(), "xunlei", str[1],
				new XunleiListener(this,callback),activity);
	}


	
	/**
	 * Start of the current login in epoch milliseconds. XunleiExtendDataTask uses it to work out
	 * the session length in seconds.
	 */
	static long loginTime = 0;

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info,CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
		loginTime = System.currentTimeMillis();
		SdkConfig.sessionActive=true;
		// The outcome arrives later in XunleiListener.onLoginFinish.
		NiuxMobileGame.getInstance().login(activity);
	}
	/**
	 * Reports status -1 with a timestamp to the stored callback. It throws NullPointerException if
	 * no callback has been stored by login, relogin or the other storing methods.
	 */
	void notifyLoginFailed() {
		CommonBackLoginInfo loginResult = new CommonBackLoginInfo();
		loginResult.timestamp = System.currentTimeMillis()+"";
		loginResult.statusCode = -1;
		callback.onFinish(loginResult.toString(),
				loginResult.statusCode);
	}

	
	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo info,CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
		loginTime = System.currentTimeMillis();
		// relogin logs out and then logs in again. Unlike login, it does not set sessionActive.
		NiuxMobileGame.getInstance().logout(activity);
		NiuxMobileGame.getInstance().login(activity);
		
	}


	protected void chargeWithAmountCheck(Activity activity, CommonSdkChargeInfo info) {

		int amount = info.getAmount();
		// Integer division: 99 gives 0 and is rejected with a toast, while 150 gives 1 and goes
		// through. No callback fires when a charge is rejected.
		int amountConverted = amount / 100;
		if (amountConverted == 0) {
			ToastUtil.show(activity, "金额不能为0");
			return;
		}

		startNiuxCharge(activity, info);

	}

	
	@Override
	public void charge(Activity activity, CommonSdkChargeInfo info,CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
		chargeWithAmountCheck(activity,info);
	}


	/**
	 * Set by XunleiListener when login returns code 0. While it is null or empty, getOderId
	 * returns the string "null".
	 */
	static String userId;
	@Override
	public String getOderId(CommonSdkChargeInfo info, Activity activity) {
		String orderId = null;
		if (TextUtils.isEmpty(userId)) {
			orderId = "null";
		}
		else
		{
			info.setUid(userId);
			// This is a blocking server call, and the order id is read from "order_id". An empty
			// reply or bad JSON leaves orderId null.
			String result =  ServerApi.getInstance(activity).createOrder(info, "xunlei");
			try {
				if (!TextUtils.isEmpty(result)) {
					JSONObject object = new JSONObject(result);
					orderId = object.getString("order_id");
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
		this.callback = callback;
	}


	@Override
	public void logout(Activity activity, CommonSdkCallBack callback) {
		// Success is reported right after the SDK logout call, without waiting for it. userId is
		// not cleared.
		NiuxMobileGame.getInstance().logout(activity);
		callback.onFinish("注销成功",0);
	}



	@Override
	public void sendGolds(int amount) {
		new Thread(new XunleiReportRunnable(this,amount)).start();
		
	}

	
	@Override
	public void submitExtendData(Activity activity,CommonSdkExtendData data) {
		new Thread(new XunleiExtendDataTask(this,activity,data)).start();		
	}
	
	/**
	 * XunleiListener calls this after a login with code 0.
	 */
	protected void reportUserId(String userId){
		new Thread(new XunleiStringTask(this,userId)).start();
	}
	
}
