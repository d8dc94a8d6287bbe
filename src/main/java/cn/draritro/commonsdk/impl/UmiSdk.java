/*
 * Adapts the Umi pay SDK to the common ChannelSdk interface. Most entry points overwrite the
 * shared activity and callBack fields, and the account callback reports through them, so results
 * go to whichever callback was set last. init registers accountListener with the SDK, and login
 * and logout results arrive only through it. The logged-in GameUserInfo is held in user, and the
 * server calls for uid, gold and role data run on new threads that read it.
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

import net.umipay.android.GameParamInfo;
import net.umipay.android.GameUserInfo;
import net.umipay.android.UmiPaySDKManager;
import net.umipay.android.UmiPaymentInfo;
import net.umipay.android.interfaces.AccountCallbackListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UmiSdk implements ChannelSdk {

	/**
	 * Latest activity passed to any entry point; the worker tasks and account callback use it.
	 */
	Activity activity;
	CommonSdkCallBack callBack;

	@Override
	public void DoRelease(Activity activity) {

	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo info, CommonSdkCallBack callback) {

		callBack = callback;
		this.activity = activity;

		UmiPaymentInfo payment = new UmiPaymentInfo();
		// Amount 0 selects rate mode, where the rate is passed as the amount; a positive amount
		// selects fixed mode; a negative one sets neither before the pay view opens.
		if (info.getAmount() == 0) {
			/**
			 * 金额为0时按比率支付，参数为货币与RMB比率
			 */
			payment.setServiceType(0);
			payment.setAmount(info.getRate());
			payment.setSinglePayMode(true);
			payment.setMinFee(1);
		} else if (info.getAmount() > 0) {
			payment.setServiceType(1);
			// Divided by 100 for the RMB yuan value, e.g. 600 becomes 6.
			payment.setPayMoney(info.getAmount() / 100);//单位 RMB 元
		}
		// 商品名称描述
		payment.setDesc(info.getProductName());
		// 订单号
		payment.setTradeno(info.getOrderId());
		// 角色等级
		payment.setRoleGrade(info.getRoleLevel());
		// 角色Id
		payment.setRoleId(info.getRoleId());
		// 角色名称
		payment.setRoleName(info.getRoleName());
		// 服务器ID
		payment.setServerId(info.getServerId());

		// 自定义信息
		payment.setCustomInfo(info.getCallBackInfo());

		UmiPaySDKManager.showPayView(activity, payment);
	}

	@Override
	public void controlFlow(Activity activity, boolean enabled) {
		this.activity = activity;
		UmiPaySDKManager.showAccountManageView(activity);

	}

	@Override
	public void getAdult(Activity activity, CommonSdkCallBack callback) {

		this.activity = activity;
		this.callBack = callback;

	}

	/**
	 * Set on successful login and cleared on successful logout by UmiAccountCallback; null means
	 * no user is logged in.
	 */
	GameUserInfo user = null;

	@Override
	public String getOderId(CommonSdkChargeInfo info, Activity activity) {

		String orderId = null;

		// With no user a login view is opened instead, and the literal string "null" is returned,
		// not a null reference.
		if (user == null) {
			 // A null callback keeps the current callBack, so the login result goes to the last
			 // caller.
			 login(activity, null, null);
			 orderId = "null";
		} else {
			info.setUid(user.getUid() + "");
			String orderIDStr = ServerApi.getInstance(activity).createOrder(info,"umi");
			try {
				// orderId stays null when the server reply is empty or has no parsable order_id.
				if (!TextUtils.isEmpty(orderIDStr)) {
					JSONObject obj = new JSONObject(orderIDStr);
					orderId = obj.getString("order_id");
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

	/**
	 * One listener per instance, handed to the SDK in init; account results reach this object only
	 * through it.
	 */
	private AccountCallbackListener accountListener = new UmiAccountCallback(this);

	@Override
	public void init(Activity activity, CommonSdkInitInfo info, final CommonSdkCallBack callBack) {

		this.activity = activity;
		this.callBack = callBack;

		// params[0] is the app id and params[1] the secret; a null array fails init with -1
		// without contacting the SDK.
		String[] params = SdkConfig.getAppParams(activity);

		if (params == null) {
			callBack.onFinish("缺少参数，初始化失败", -1);
		} else {
			GameParamInfo gameInfo = new GameParamInfo();
			gameInfo.setAppId(params[0]);
			gameInfo.setAppSecret(params[1]);
			gameInfo.setTestMode(false);

			UmiPaySDKManager.initSDK(activity, gameInfo, new UmiInitCallback(this, callBack), accountListener);
		}

	}

	/**
	 * Static start time of the latest login, read by UmiExtendDataTask to compute online seconds;
	 * 0 until login runs.
	 */
	static long loginTime = 0;

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info, CommonSdkCallBack callBack) {
		if (callBack != null) {
			this.callBack = callBack;
		}
		this.activity = activity;
		
		SdkConfig.sessionActive = true;
		loginTime = System.currentTimeMillis();
		
		UmiPaySDKManager.showLoginView(activity);
	}

	@Override
	public void logout(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		// The logout result arrives in UmiAccountCallback.onLogout and goes to this callback.
		this.callBack = callback;
		UmiPaySDKManager.logoutAccount(activity);
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo info, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;
		UmiPaySDKManager.showChangeAccountView(activity);
	}

	@Override
	public void sendGolds(int golds) {
		new Thread(new UmiSendGoldsTask(this, golds)).start();
	}

	@Override
	public void setDebug(boolean debug) {

	}

	@Override
	public void setLogoutListener(CommonSdkCallBack callback) {
		
	}
	
	@Override
	public void setReloginLisentener(CommonSdkCallBack callback) {
		
	}

	@Override
	public void showExitView(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;

	}

	@Override
	public void showPaseView(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
	}

	@Override
	public void showPersonView(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		UmiPaySDKManager.showAccountManageView(activity);
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		new Thread(new UmiExtendDataTask(this, data, activity)).start();
	}

	protected void saveUid(String uid) {
		new Thread(new UmiSaveUidTask(this, uid)).start();
	}

	void notifyLoginFailed() {

		CommonBackLoginInfo info = new CommonBackLoginInfo();
		// Status -3 marks a failed login; the info's string form is passed as the message.
		info.statusCode = -3;
		info.timestamp = "" + System.currentTimeMillis();

		if (callBack != null) {
			callBack.onFinish(info.toString(), info.statusCode);
		}

	}
}
