/*
 * Adapts the common channel interface to GnCommplatform accounts and AmigoPayer payment. init
 * registers the app key and positions the floating box. login and reLogin call loginAccount with
 * listeners that are given this instance. getOderId needs uid and pid to be set already, creates a
 * channel order through the server and keeps its submit_time, which showChargeView sends to
 * AmigoPayer together with the order id. Results are reported through mBack, so charge has to
 * follow getOderId on the same instance.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

import com.obtatec.gsp.AmigoPayer;
import com.obtatec.gsp.GnCommplatform;
import com.obtatec.gsp.GnEFloatingBoxPositionModel;
import com.obtatec.gsp.GnEType;
import com.obtatec.gsp.GnException;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonSdkImplJinli implements ChannelSdk {
	private static final String chanle = "jinli";
	public static final int LOGIN_REQUEST_CODE = 111;
	public static final int LOGIN_SUCCESS = 1001;
	public static final int UPGRADE_USING_ACCOUNT_CODE = 222;

	public static final int UPGRADE_USING_ACCOUNT_SUCCESS = 1007;
	static String uid;
	static String pid;
	static long statTime = 0;
	/**
	 * Submit time from the last order response, sent by showChargeView. It is null until getOderId
	 * has read one.
	 */
	private String orderTime;

	/**
	 * Returns the local time as 14 digits, from the year down to the seconds. A new formatter is
	 * made on each call, so no formatter is shared between threads.
	 */
	public static String getNowDate() {
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		return format.format(date);
	}

	/**
	 * True only for "6000" and "6003"; null gives false because equals is called on the literals.
	 */
	final boolean isAppUpdate(String code) {
		if ("6000".equals(code) || "6003".equals(code)) {
			return true;
		} else {

			return false;
		}
	}

	// 按初始化信息中的位置设置悬浮窗初始位置
	private void setLocation(CommonSdkInitInfo initInfo) {
		switch (initInfo.getLocation()) {
		case 0:
			GnCommplatform.getInstance(mActivity).setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel.LEFT_BOTTOM);
			break;
		case 2:
			GnCommplatform.getInstance(mActivity).setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel.LEFT_BOTTOM);
			break;
		case 3:
			GnCommplatform.getInstance(mActivity).setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel.RIGHT_TOP);
			break;
		case 5:
			GnCommplatform.getInstance(mActivity).setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel.RIGHT_BOTTOM);
			break;
		default:
			break;
		}

	}

	Activity mActivity;

	/**
	 * Set by charge, login, reLogin and several view calls, so each report goes to whichever
	 * callback was stored last.
	 */
	CommonSdkCallBack mBack;

	@Override
	public void DoRelease(Activity mActivity) {

	}

	@Override
	public void charge(Activity mActivity, CommonSdkChargeInfo chargeInfo,
					   CommonSdkCallBack back) {
		this.mActivity = mActivity;
		this.mBack = back;
		showChargeView(mActivity, chargeInfo);
	}

	@Override
	public void controlFlow(Activity mActivity, boolean isShow) {
	}

	@Override
	public void getAdult(Activity mActivity, CommonSdkCallBack back) {
		this.mActivity = mActivity;
		this.mBack = back;

	}

	@Override
	public String getOderId(CommonSdkChargeInfo chargeInfo, Activity mActivity) {
		// Returns the string "null" before any request if either id is missing.
		if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(pid)) {
			return "null";
		}
		chargeInfo.setUid(uid);
		String orderid = null;
		HashMap<String, String> map;
		try {
			map = new HashMap<String, String>();
			// Encodes with the platform default charset; a null product name throws here, and that
			// exception is not caught below.
			map.put("user_id", URLEncoder.encode(pid));
			map.put("deliver_type", "1");
			map.put("expire_time", getNowDate());
			map.put("subject", URLEncoder.encode(chargeInfo.getProductName()));
			map.put("api_key", SdkConfig.getAppKey(mActivity));

			map.put("deliver_type", "1");
			map.put("submit_time", getNowDate());
			String response = ServerApi.getInstance(this.mActivity).requestChannelOrder(map,
					chargeInfo);
			// An empty response leaves orderid null. If submit_time parses but out_order_no is
			// missing, orderTime is updated yet null is returned.
			if (!TextUtils.isEmpty(response)) {
				JSONObject json = new JSONObject(response);
				orderTime = json.getString("submit_time");
				orderid = json.getString("out_order_no");
			}
		} catch (JSONException e) {
			e.printStackTrace();

		}

		return orderid;
	}

	@Override
	public void getUserInfo(Activity mActivity, CommonSdkCallBack back) {
		this.mActivity = mActivity;
		this.mBack = back;
	}

	@Override
	public void init(Activity mActivity, CommonSdkInitInfo initInfo,
					 CommonSdkCallBack back) {
		this.mActivity = mActivity;
		GnCommplatform.getInstance(this.mActivity).init(this.mActivity,
				GnEType.GAME, SdkConfig.getAppKey(mActivity));
		setLocation(initInfo);
		// Success is reported without checking the platform init.
		back.onFinish("初始化成功", 0);

	}

	@Override
	public void login(Activity mActivity, CommonSdkLoginInfo loninInfo,
					  CommonSdkCallBack mBack) {
		this.mActivity = mActivity;
		this.mBack = mBack;
		// Stamps the start of login in the static statTime and marks the session active. reLogin
		// passes false where this passes true and uses a different listener.
		statTime = System.currentTimeMillis();
		SdkConfig.sessionActive = true;
		GnCommplatform.getInstance(this.mActivity).loginAccount(this.mActivity, LOGIN_REQUEST_CODE, true, new JinliLoginListener(this));
	}

	@Override
	public void logout(final Activity mActivity, CommonSdkCallBack back) {

	}

	public static final String PLAYER_ID = "pid";
	public static final String ACCOUNT_STATUS = "accountStatus";
	public static final String USER_ID = "u";
	public static final String TELEPHONE_NUMBER = "tn";
	public static final String NAME = "na";
	public static final String ASSOCIATE_STRING = "as";
	public static final String RE_LOGION = "reLogion";

	@Override
	public void reLogin(Activity mActivity, CommonSdkLoginInfo loninInfo,
						CommonSdkCallBack mBack) {
		this.mActivity = mActivity;
		this.mBack = mBack;
		statTime = System.currentTimeMillis();
		GnCommplatform.getInstance(this.mActivity).loginAccount(
				this.mActivity, LOGIN_REQUEST_CODE, false,
				new JinliAuthListener(this));

	}

	protected void sendAction(String string) {
		new Thread(new JinliSaveUidTask(CommonSdkImplJinli.this, string)).start();
	}

	@Override
	public void sendGolds(int gold) {
		new Thread(new JinliSendGoldsTask(CommonSdkImplJinli.this, gold)).start();

	}

	@Override
	public void setDebug(boolean isDebug) {

	}

	@Override
	public void setLogoutListener(CommonSdkCallBack back) {

	}

	/**
	 * Static, so the callback set here is shared by every instance and outlives each one.
	 */
	private static CommonSdkCallBack reloginBack;

	@Override
	public void setReloginLisentener(CommonSdkCallBack back) {
		CommonSdkImplJinli.reloginBack = back;

	}

	protected void showChargeView(Activity mActivity, CommonSdkChargeInfo info) {
		JSONObject mPayInfo = new JSONObject();
		// A JSON error is printed, and the partly built object is still sent to pay.
		try {
			mPayInfo.put("api_key", SdkConfig.getAppKey(mActivity));
			mPayInfo.put("out_order_no", info.getOrderId());
			mPayInfo.put("submit_time", orderTime);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The icon is looked up by the drawable name "pay_icon" in the app's own package.
		Bitmap mbmp = BitmapFactory.decodeResource(mActivity.getResources(),
				mActivity.getResources().getIdentifier("pay_icon", "drawable", mActivity.getPackageName()));

		AmigoPayer payer = new AmigoPayer(mActivity);
		JinliPayCallback callback = new JinliPayCallback(CommonSdkImplJinli.this, payer);
		// A GnException from pay is only printed, and no result is reported to mBack from here.
		try {
			payer.pay(mPayInfo.toString(), callback, mbmp);
		} catch (GnException e) {

			e.printStackTrace();
		}
	}

	@Override
	public void showExitView(Activity mActivity, CommonSdkCallBack back) {
		this.mActivity = mActivity;
		this.mBack = back;

	}

	void showLoginFail(int code) {
		CommonBackLoginInfo commonBackLoginInfo = new CommonBackLoginInfo();
		commonBackLoginInfo.timestamp = "" + System.currentTimeMillis();
		commonBackLoginInfo.statusCode = code;
		mBack.onFinish(commonBackLoginInfo.toString(),
				commonBackLoginInfo.statusCode);
	}

	@Override
	public void showPaseView(Activity mActivity, CommonSdkCallBack back) {
	}

	/**
	 * Reports status -2 with a fixed description through mBack, so charge must have set it.
	 */
	protected void showPayFail() {
		CommonBackChargeInfo commonBackChargeInfo = new CommonBackChargeInfo();
		commonBackChargeInfo.statusCode = -2;
		commonBackChargeInfo.desc = "充值流程未完成";
		mBack.onFinish(commonBackChargeInfo.toString(),
				commonBackChargeInfo.statusCode);
	}

	/**
	 * Reports status 0 with a fixed description through the same mBack.
	 */
	protected void showPaySuccess() {
		CommonBackChargeInfo commonBackChargeInfo = new CommonBackChargeInfo();
		commonBackChargeInfo.statusCode = 0;
		commonBackChargeInfo.desc = "充值流程完成";
		mBack.onFinish(commonBackChargeInfo.toString(),
				commonBackChargeInfo.statusCode);
	}

	@Override
	public void showPersonView(Activity mActivity, CommonSdkCallBack back) {
		this.mActivity = mActivity;
		this.mBack = back;

	}

	@Override
	public void submitExtendData(Activity mActivity,
								 CommonSdkExtendData extendData) {
		// Unlike the 3k version, this starts its task without checking for a user id.
		new Thread(new JinliExtendDataTask(CommonSdkImplJinli.this, mActivity, extendData)).start();

	}

}
