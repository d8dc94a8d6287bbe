/*
 * Adapts the ChannelSdk interface to the NdCommplatform singleton. Entry points store the current
 * activity and callback in package-visible fields. Several listener classes in this package read
 * those fields back when the platform reports login, payment or account-switch results. init must
 * run first, because it configures the platform and builds the tool bar that controlFlow and
 * DoRelease use. A successful login leads to reportLogin, which uploads the login on a worker
 * thread, and the static loginStartTime feeds the session length that submitExtendData sends.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Context;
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

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.gc.widget.NdToolBar;

import org.json.JSONException;
import org.json.JSONObject;

public class NdSdk implements ChannelSdk {

	static long loginStartTime = 0l;
	/**
	 * Channel id sent to the server when orders are created; the worker tasks pass the same
	 * literal.
	 */
	private final String channelId = "91";
	/**
	 * Null until init succeeds; controlFlow and DoRelease skip it while it is null.
	 */
	private NdToolBar toolBar = null;
	Activity activity;
	/**
	 * Holds the callback of the most recent flow that stored one; the notify methods and the login
	 * listeners answer it.
	 */
	CommonSdkCallBack callBack = null;

	public NdSdk() {
	}

	private NdBuyInfo buildBuyInfo(CommonSdkChargeInfo info, Context context) {
		NdBuyInfo buyInfo = new NdBuyInfo();
		buyInfo.setProductId(info.getProductId());//商品ID
		buyInfo.setProductName(info.getProductName());//商品名称
		// Price and count split the amount by rate so that their product is the whole units.
		// Amount 600 with rate 10 gives price 0.1 and count 60, a total of 6. An amount below 100
		// truncates to a count of 0.
		buyInfo.setProductPrice(1.0/info.getRate());//商品单价
		buyInfo.setCount(info.getAmount() / 100 * info.getRate());//购买数量
		// The server id is sent as the payment description.
		buyInfo.setPayDescription(info.getServerId());//订单说明
		return buyInfo;
	}

	private void createToolBar(int location) {
		// maps the location index to the tool bar style value
		int toolBarType = 0;
		// A location outside 0 to 5 keeps type 0. The bar is created with the activity field, so
		// that field must already be set, as init does before calling this.
		switch (location) {
		case 0:
			toolBarType = 1;
			break;

		case 1:
			toolBarType = 3;
			break;			
		case 2:
			toolBarType = 5;
			break;
		case 3:
			toolBarType = 2;
			break;			
		case 4:
			toolBarType = 4;
			break;
		case 5:
			toolBarType = 6;
			break;
		}
		toolBar = NdToolBar.create(activity, toolBarType);
	}

	@Override
	public void DoRelease(Activity activity) {
		// The bar is recycled only if init created one; the platform is released either way.
		if (toolBar!=null) {
			toolBar.recycle();
		}
		NdCommplatform.getInstance().destory();
	}

	/**
	 * Reports status -2. PayProcessListener calls this for every result that is neither a success
	 * nor -4004.
	 */
	protected void notifyChargeFailed() {
		CommonBackChargeInfo backInfo = new CommonBackChargeInfo();
		backInfo.statusCode = -2;
		backInfo.desc = "充值流程未完成";
		this.callBack.onFinish(backInfo.toString(), backInfo.statusCode);
		
	}

	/**
	 * The login listeners pass 2 for platform result -12 and -1 for other failures.
	 */
	void notifyLoginStatus(int statusCode) {
		CommonBackLoginInfo backInfo = new CommonBackLoginInfo();
		backInfo.timestamp = System.currentTimeMillis() + "";
		backInfo.statusCode = statusCode;
		callBack.onFinish(backInfo.toString(), backInfo.statusCode);
	}
	protected void startPay(Activity activity, NdBuyInfo info) {
			// Pays with the activity field, not the parameter; charge sets both to the same object
			// just before. A non-zero return code only logs a message, and no callback is sent for
			// it.
			int resultCode = NdCommplatform.getInstance().ndUniPayAsyn(
					info, this.activity, new PayProcessListener(this));
			if (resultCode != 0) {
				LogUtil.log("购买的参数传入有错误，请仔细检查");
			}
	}

	protected void reportLogin(String uid) {
		// Starts UserInfoTask on a new thread, which reads the current login uin and reports it to
		// the server.
		new Thread(new UserInfoTask(this)).start(); 
	}

	/**
	 * Reports status 0; PayProcessListener calls this for results 0 and -6004.
	 */
	protected void notifyChargeSuccess() {
		CommonBackChargeInfo backInfo = new CommonBackChargeInfo();
		backInfo.statusCode = 0;
		backInfo.desc = "充值流程完成";
		this.callBack.onFinish(backInfo.toString(), backInfo.statusCode);
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo info, CommonSdkCallBack callback) {
		this.callBack = callback;
		this.activity = activity;
		// With a zero amount nothing is started, and the callback is never invoked.
		if (info.getAmount() == 0) {
			// 钱数为0不需要走任何流程。
		}else {
			NdBuyInfo buyInfo = buildBuyInfo(info, activity);
			// The caller's order id becomes the payment serial before the payment starts.
			buyInfo.setSerial(info.getOrderId());//订单号
			startPay(activity, buyInfo);
			
			new CallbackHandler(this);
			new Thread(new LooperTask(this)).start();
		}
	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		this.activity = activity;
		// Does nothing until init has created the tool bar.
		if (toolBar == null) {
			return;
		}
		if (isShow) {
			toolBar.show();
		}else {
			toolBar.hide();
		}
	}

	@Override
	public void getAdult(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	@Override
	public String getOderId(CommonSdkChargeInfo info, Activity activity) {
		// Returns the text "null" when the platform reports no login uin and a Java null when the
		// server response is empty or lacks order_id. Otherwise it returns the order id.
		String orderId = null;
		String uid = NdCommplatform.getInstance().getLoginUin();
		if (TextUtils.isEmpty(uid)) {
			orderId = "null";//未登录
		}else {
			// The uin is written into the caller's charge info before createOrder sends it.
			info.setUid(uid);
			String responseStr = ServerApi.getInstance(activity).createOrder(info, channelId);
			try {
				if (!TextUtils.isEmpty(responseStr)) {
					JSONObject body = new JSONObject(responseStr);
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
		this.callBack = callback;
		this.activity = activity;
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callback) {
		this.activity = activity;
		// Landscape maps to orientation 0 and portrait to 1, and this is set before ndInit.
		if (info.isLandScape()) {			
			NdCommplatform.getInstance().ndSetScreenOrientation(0);
		}else {			
			NdCommplatform.getInstance().ndSetScreenOrientation(1);
		}
		NdAppInfo ndAppInfo = new NdAppInfo();
		ndAppInfo.setCtx(activity);
		
		String[] result = SdkConfig.getAppCredentials(activity);
		// Missing credentials fail init at once. ndInit is not called and no tool bar is built, so
		// controlFlow stays a no-op.
		if (result == null) {
			callback.onFinish("初始化失败", -1);
		}else {
			// The app id must be a decimal integer, or parseInt throws NumberFormatException out
			// of init.
			ndAppInfo.setAppId(Integer.parseInt(result[0]));
			ndAppInfo.setAppKey(result[1]);
			
			ndAppInfo.setNdVersionCheckStatus(0);
			// The init result arrives later through NdInitListener, but the tool bar is created
			// right away without waiting for it.
			NdCommplatform.getInstance().ndInit(activity, ndAppInfo, new NdInitListener(this, callback));
			createToolBar(info.getLocation());
		}
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info, CommonSdkCallBack callBack) {
		this.callBack = callBack;
		this.activity=activity;
		SdkConfig.sessionActive = true;
		// Static and shared by all instances. NdSubmitExtendDataTask measures elapsed seconds from
		// it.
		loginStartTime = System.currentTimeMillis();
		// The result goes to LoginProcessListener, which answers through the callBack field set
		// above.
		NdCommplatform.getInstance().ndLogin(activity,new LoginProcessListener(this, activity));
	}

	@Override
	public void logout(Activity activity, CommonSdkCallBack callback) {
		NdCommplatform.getInstance().ndLogout(1, activity);
		// Success is reported right after logout is requested, without waiting for a platform
		// result.
		callback.onFinish("注销成功", 0);
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo info, CommonSdkCallBack callBack) {
		this.callBack = callBack;
		this.activity=activity;
		loginStartTime = System.currentTimeMillis();
		// Logs out before logging in again; ReloginListener then reports through the callBack
		// stored above.
		NdCommplatform.getInstance().ndLogout(1, activity);
		NdCommplatform.getInstance().ndLogin(activity,new ReloginListener(this));
	}

	@Override
	public void sendGolds(int golds) {
		// Each call starts a new thread with its own NdSendGoldsTask.
		new Thread(new NdSendGoldsTask(this, golds)).start();
	}

	@Override
	public void setDebug(boolean debug) {
		if (debug) {
			// Platform debug mode is only switched on here; passing false only turns off LogUtil
			// logging.
			NdCommplatform.getInstance().ndSetDebugMode(0);
			LogUtil.debug = true;
		}else {
			LogUtil.debug = false;
		}
		
	}

	@Override
	public void setLogoutListener(CommonSdkCallBack callback) {
		NdCommplatform.getInstance().setOnPlatformBackground(new PlatformBackgroundListener(this, callback));
	}

	@Override
	public void setReloginLisentener(CommonSdkCallBack callback) {
		// This also replaces callBack, which the switch listener's success path reads through
		// sdk.callBack. A later entry point that stores a different callback redirects that path.
		this.callBack = callback;
		NdCommplatform.getInstance().setRestartWhenSwitchAccount(true);
		NdCommplatform.getInstance().setOnSwitchAccountListener(new SwitchAccountListener(this, callback));
	}

	@Override
	public void showExitView(Activity activity, CommonSdkCallBack callback) {
		// The exit result arrives through ExitCompleteListener, which gets the activity as its
		// context.
		NdCommplatform.getInstance().ndExit(new ExitCompleteListener(this, activity, callback));
	}

	@Override
	public void showPaseView(Activity activity, CommonSdkCallBack callback) {
		NdCommplatform.getInstance().ndPause(new PauseCompleteListener(this, activity, callback));
		
	}

	@Override
	public void showPersonView(Activity activity, CommonSdkCallBack callBack) {
		this.callBack = callBack;
		this.activity = activity;
		int result = NdCommplatform.getInstance().ndEnterUserSpace(activity, NdCommplatform.getInstance().getLoginUin());
		String desc = "";
		// code starts at -1, so results -5 and -11 report failure with their description, and
		// result 0 reports success.
		int code = -1;
		switch (result) {
		case 0:
			desc = "进入成功";
			code = 0;
			break;
		case -5:
			desc = "进入失败， 参数错误";
			break;
		case -11:
			desc = "进入失败，用户未登陆";
			break;
		default:
			code = 0;
			break;
		}
		callBack.onFinish(desc, code);
	}

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {
		// Starts the upload on a new thread without any login check; the task reads the uin
		// itself.
		new Thread(new NdSubmitExtendDataTask(this, activity, extendData)).start();
	}

}
