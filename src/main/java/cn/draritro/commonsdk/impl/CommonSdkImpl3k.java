/*
 * Adapts the common channel interface to the SdkCenterManger payment center, with optional billing
 * through the MM Purchase class. init builds a KkkinitInfo, places the floating view from the
 * requested location, records the channel id and, if asked, sets up Purchase. login and reLogin
 * open the center's views with callbacks that are given this instance. getOderId resolves a user
 * id, creates a server order and records whether it is a first pay, which charge then uses to
 * choose MM billing or the center's view. The user id and login time are static so worker tasks
 * can read them, and activity and callBack are overwritten by each entry call.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.SdkConfig;
import cn.draritro.commonsdk.util.ToastUtil;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.entry.KkkPayInfo;
import cn.draritro.sdk.entry.KkkinitInfo;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明:sdk 实现类
 */
public class CommonSdkImpl3k implements ChannelSdk {
	/**
	 * getOderId fills this when it is empty, and submitExtendData does nothing while it stays
	 * empty.
	 */
	static String userId = "";
	Activity activity;
	private CommonSdkCallBack callBack;
	private final String channelName = "3k";
	private OnPurchaseListener purchaseListener;
	/**
	 * Set only from the "firstpay" field parsed in getOderId, so it stays false until an order
	 * response has been read, and charge cannot take the MM path before that.
	 */
	private boolean isFirstPay;
	/**
	 * Copied from the init info. charge uses 0 for the default path and 16 for the UNION path, and
	 * does nothing for any other value.
	 */
	private int channelId;

	static long loginTime = 0;
	/**
	 * Null until init runs with MM pay enabled, and payWithMm dereferences it.
	 */
	public static Purchase purchase;

	public CommonSdkImpl3k() {
		// One listener is created and reused for Purchase.init and for every order.
		purchaseListener = new PurchaseListener(CommonSdkImpl3k.this);

	}

	// 初始化mm支付
	private void initMmPay(Activity activity) {
		purchase = Purchase.getInstance();
		// An exception while reading or setting the app info is only printed, and the second block
		// still calls init.
		try {
			String softInfo[] = SdkConfig.getMmAppInfo(this.activity);
			 LogUtil.log("appid" + softInfo[0]);
			// An empty app id shows a toast and returns before both setAppInfo and init, leaving
			// purchase obtained but not set up.
			if (softInfo[0].isEmpty()) {
				ToastUtil.show(activity, "MM支付初始化失败！");
				return;
			}
			purchase.setAppInfo(softInfo[0], softInfo[1]);

		} catch (Exception e1) {
			e1.printStackTrace();
		}

		try {
			purchase.init(activity, purchaseListener);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 初始化sdk支付中心
	 */
	private void initSdkCenter(Activity activity, CommonSdkInitInfo initInfo,
			KkkinitInfo sdkInfo) {
		int xlocation = 0;
		int ylocation;
		int[] screenSize = SdkConfig.getScreenSize(activity);
		int screenWidth = screenSize[0];
		int screenHeight = screenSize[1];
		// Maps locations 0–7 to a screen point. x is 0 for 0–2, the full width for 3–5 and half
		// the width for 6–7, while y is the top, middle or bottom. On a 1080x1920 screen, 4 gives
		// (1080, 960). Any other value falls back to (0, 0).
		switch (initInfo.getLocation()) {
		case 0:
			ylocation = 0;
			break;
		case 1:
			ylocation = screenHeight / 2;
			break;
		case 2:
			ylocation = screenHeight;
			break;
		case 3:
			xlocation = screenWidth;
			ylocation = 0;
			break;
		case 4:
			xlocation = screenWidth;
			ylocation = screenHeight / 2;
			break;
		case 5:
			xlocation = screenWidth;
			ylocation = screenHeight;
			break;
		case 6:
			xlocation = screenWidth / 2;
			ylocation = 0;
			break;
		case 7:
			xlocation = screenWidth / 2;
			ylocation = screenHeight;
			break;
		default:
			ylocation = 0;
			break;
		}
		sdkInfo.setxLocation(xlocation);
		sdkInfo.setyLocation(ylocation);
		SdkCenterManger.getInstance().init(activity, sdkInfo);
	}

	@Override
	public void DoRelease(Activity mActivity) {
		SdkCenterManger.getInstance().DoRelease(mActivity);
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(mActivity);
		SharedPreferences.Editor editor = pref.edit();
		// Clears the stored uid that getOderId reads when the static userId is empty. The static
		// field itself is left as it is.
		editor.putString("3k_uid", "");
		editor.commit();
	}

	// 通知登陆失败
	void showLoginFail(int code) {
		CommonBackLoginInfo commonBackLoginInfo = new CommonBackLoginInfo();
		commonBackLoginInfo.timestamp = "" + System.currentTimeMillis();
		commonBackLoginInfo.statusCode = code;
		callBack.onFinish(commonBackLoginInfo.toString(),
				commonBackLoginInfo.statusCode);
	}

	/**
	 * 支付中心支付
	 */
	protected void showKkkChargeView(Activity mActivity,
			CommonSdkChargeInfo info) {

		KkkPayInfo kkkPayinfo = new KkkPayInfo();
		kkkPayinfo.setUid(userId);
		// The common amount is divided by 100 before it is handed on; for example, 600 becomes 6.
		kkkPayinfo.setAmount(info.getAmount() / 100);
		kkkPayinfo.setCallbackInfo(info.getOrderId());
		kkkPayinfo.setCallbackURL("http://pay.example/platform_api/?channel=3k&ac=notify");
		kkkPayinfo.setServerId(info.getServerId());
		kkkPayinfo.setServerName(info.getServerName());
		kkkPayinfo.setRoleId(info.getRoleId());
		kkkPayinfo.setTimesTamp("" + System.currentTimeMillis());
		kkkPayinfo.setClientSecret(SdkConfig.getAppKey(mActivity));
		SdkCenterManger.getInstance().showChargeView(mActivity, kkkPayinfo);
	}

	// 发送数据
	protected void sendAction(String type) {
		// Each call starts its own thread, and nothing waits for it to finish.
		new Thread(new ChannelNotifyRunnable(CommonSdkImpl3k.this, type)).start();
	}

	// UNION 渠道支付
	protected void showUnionCharge(Activity mActivity, CommonSdkChargeInfo info) {

		new KkkPayInfo();
		// Unlike the default path, this one takes the uid from the charge info rather than the
		// static userId, and it also sends the product id.
		KkkPayInfo kkkPayinfo = new KkkPayInfo();
		kkkPayinfo.setUid(info.getUid());
		kkkPayinfo.setAmount(info.getAmount() / 100);
		kkkPayinfo.setServerId(info.getServerId());
		kkkPayinfo.setServerName(info.getServerName());
		kkkPayinfo.setRoleId(info.getRoleId());
		kkkPayinfo.setCallbackURL("http://pay.example/platform_api/?channel=3k&ac=notify");
		kkkPayinfo.setTimesTamp("" + System.currentTimeMillis());
		kkkPayinfo.setClientSecret(SdkConfig.getAppKey(mActivity));
		kkkPayinfo.setCallbackInfo(info.getOrderId());
		kkkPayinfo.setProducId(info.getProductId());
		SdkCenterManger.getInstance().showChargeUNION(mActivity, kkkPayinfo);
	}

	// 通过mm支付
	protected void payWithMm(Activity mActivity, CommonSdkChargeInfo info) {
		// Orders a quantity of 1 of the product under the common order id. It depends on purchase
		// having been set by initMmPay.
		purchase.order(mActivity, info.getProductId(), 1, info.getOrderId(),
				false, purchaseListener);
	}

	@Override
	public void charge(Activity mActivity, CommonSdkChargeInfo info,
			CommonSdkCallBack back) {
		this.activity = mActivity;
		this.callBack = back;
		this.chargeInfo = info;
		 LogUtil.log("3k pay");
		if (channelId == 0) {
			// MM billing is chosen only when the last order was a first pay, the mobile type reads
			// "1" and the charge asks for MM. In every other case the center's view is used.
			if (isFirstPay && SdkConfig.getMobileType(activity).equals("1") && info.getIsMMPay()) {
				// 首次支付，并且为移动手机号，就使用mm支付接口
				 LogUtil.log("mm pay");
				payWithMm(mActivity, info);
			} else {
				showKkkChargeView(mActivity, info);
			}
		} else if (channelId == 16) {
			showUnionCharge(mActivity, info);
		}
	}

	CommonSdkChargeInfo chargeInfo;

	@Override
	public void controlFlow(Activity mActivity, boolean isShow) {
		if (isShow) {
			SdkCenterManger.getInstance().controlFlowView(mActivity, true);
		} else {
			SdkCenterManger.getInstance().controlFlowView(mActivity, false);
		}
	}

	@Override
	public void getAdult(Activity mActivity, CommonSdkCallBack back) {
		this.activity = mActivity;
		this.callBack = back;

	}

	/**
	 * Looks for the uid in the static field, then in the "3k_uid" preference, then in the center,
	 * and returns the string "null" if all three are empty. Otherwise it creates a server order
	 * and returns its "order_id". It returns null if the response is empty or cannot be parsed,
	 * and because "firstpay" is read first, a missing "firstpay" also gives null.
	 */
	@Override
	public String getOderId(CommonSdkChargeInfo info, Activity mActivity) {
		 LogUtil.log("getid" + userId);
		if (TextUtils.isEmpty(userId)) {
			SharedPreferences pref = PreferenceManager
					.getDefaultSharedPreferences(mActivity);
			userId = pref.getString("3k_uid", "");
		}
		 LogUtil.log("getid" + userId);
		if (TextUtils.isEmpty(userId)) {
			userId = SdkCenterManger.getInstance().getUid();
		}
		 LogUtil.log("getid" + userId);
		if (TextUtils.isEmpty(userId)) {
			return "null";
		}
		// The resolved uid goes into the info that createOrder receives.
		info.setUid(userId);

		String reponse = ServerApi.getInstance(mActivity).createOrder(info,
				"3k");

		String orderId = null;
		if (!TextUtils.isEmpty(reponse)) {
			try {
				JSONObject jsonObject = new JSONObject(reponse);
				isFirstPay = jsonObject.getBoolean("firstpay");
				orderId = jsonObject.getString("order_id");
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return orderId;
	}

	@Override
	public void getUserInfo(Activity mActivity, CommonSdkCallBack back) {
		this.activity = mActivity;
		this.callBack = back;

	}

	@Override
	public void init(Activity mActivity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack back) {
		this.activity = mActivity;

		KkkinitInfo sdkInfo = new KkkinitInfo();
		 LogUtil.log("chanldid " + initInfo.getFromId3k());
		// A value of -1 means the from id is taken from the configuration instead.
		if (initInfo.getFromId3k() != -1) {
			sdkInfo.setFromId("" + initInfo.getFromId3k());
		} else {
			sdkInfo.setFromId("" + SdkConfig.getFromId(mActivity));

		}
		sdkInfo.setGameId("" + SdkConfig.getGameId(mActivity));

		sdkInfo.setLandS(initInfo.isLandScape());
		if (initInfo.getChanleId() == CommonSdkChanleId.UNION) {
			sdkInfo.setUion(true);
		}
		// The center is set up before channelId is stored and before the MM setup, and success is
		// reported whatever the MM setup did.
		initSdkCenter(mActivity, initInfo, sdkInfo);
		channelId = initInfo.getChanleId();
		if (initInfo.isMMPay()) {
			initMmPay(mActivity);
		}

		back.onFinish("初始化成功", 0);

	}

	@Override
	public void login(Activity mActivity, CommonSdkLoginInfo loninInfo,
			CommonSdkCallBack back) {
		activity = mActivity;
		callBack = back;
		// Marks the session active and stamps loginTime before the view opens. reLogin stamps the
		// time but leaves sessionActive untouched.
		SdkConfig.sessionActive = true;
		loginTime = System.currentTimeMillis();
		SdkCenterManger.getInstance().showloginView(mActivity,
				new ChannelLoginCallback(CommonSdkImpl3k.this, mActivity, back));

	}

	@Override
	public void logout(Activity mActivity, CommonSdkCallBack back) {

	}

	@Override
	public void reLogin(Activity mActivity, CommonSdkLoginInfo loninInfo,
			CommonSdkCallBack back) {
		this.activity = mActivity;
		this.callBack = back;
		loginTime = System.currentTimeMillis();
		SdkCenterManger.getInstance().showReloginView(mActivity,
				new LoginResultHandler(CommonSdkImpl3k.this, mActivity, back));
	}

	@Override
	public void sendGolds(int golds) {
		// Each call starts a new thread that runs the golds task with this instance.
		new Thread(new ThreeKSendGoldsRunnable(CommonSdkImpl3k.this, golds)).start();
	}

	@Override
	public void setDebug(boolean isDebug) {

		// Switches the center's debug flag and the global log flag together.
		if (isDebug) {
			SdkCenterManger.getInstance().setDebuggable(true);
			LogUtil.debug = true;
		} else {
			SdkCenterManger.getInstance().setDebuggable(false);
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
	public void showExitView(Activity mActivity, CommonSdkCallBack back) {
		this.activity = mActivity;
		this.callBack = back;

	}

	@Override
	public void showPaseView(Activity mActivity, CommonSdkCallBack back) {

	}

	@Override
	public void showPersonView(Activity mActivity, CommonSdkCallBack back) {
		this.activity = mActivity;
		this.callBack = back;

	}

	@Override
	public void submitExtendData(Activity mActivity,
			CommonSdkExtendData extendData) {
		// Extended data is sent only once a user id is known.
		if (!TextUtils.isEmpty(userId)) {
			new Thread(new ExtendDataTask(CommonSdkImpl3k.this, mActivity,
					extendData)).start();
		}
	}

}
