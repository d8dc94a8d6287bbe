/*
 * Adapts the syzj pay SDK (PaySdk) to the ChannelSdk interface. Many entry points save the latest
 * Activity and CommonSdkCallBack in fields that the login and pay listeners read when results come
 * back. The static userId and loginTime hold the session for every instance: login and reLogin set
 * loginTime, the listeners set userId, and getOderId and the upload tasks read them. Server
 * uploads run on new threads through task classes.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.SdkConfig;

import com.sjwyx.app.paysdk.domain.OrderInfo;
import com.sjwyx.app.paysdk.util.PaySdk;

import org.json.JSONException;
import org.json.JSONObject;

public class SyzjSdkImpl implements ChannelSdk{

	/**
	 * Latest activity from an entry point; the listeners and upload tasks read it later.
	 */
	Activity activity;
	/**
	 * Receives login and charge results; onLoginFailed, onChargeFinished and onChargeIncomplete
	 * dereference it, so it must be set before a listener fires.
	 */
	CommonSdkCallBack callBack;

	// 记录生成userId
	static String userId;

	/**
	 * Session start in epoch milliseconds, used to compute the seconds played in extend data
	 * uploads; 0 before any login.
	 */
	static long loginTime = 0;

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info,
			CommonSdkCallBack callBack) {

		this.activity = activity;
		this.callBack = callBack;
		loginTime = System.currentTimeMillis();
		// The session is marked active before the login result is known.
		SdkConfig.sessionActive = true;
		loginTime = System.currentTimeMillis();
		// The result arrives in LoginCallbackListener, which sets userId on success.
		PaySdk.getInstance(activity)
				.login(new LoginCallbackListener(this));//添加登录回调函数

	}

	
	
	@Override
	public void charge(Activity activity, CommonSdkChargeInfo info,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		startPay(activity, info);
	}

	@Override
	public String getOderId(CommonSdkChargeInfo info, Activity activity) {

		String orderId = null;
		// With no user yet, the literal string "null" is returned in place of an order id.
		if (TextUtils.isEmpty(userId)) {
			orderId = "null";
		} else {
			// The uid is written into info before the request, so createOrder receives it.
			info.setUid(userId);
			String result = ServerApi.getInstance(activity).createOrder(info, "syzj");
			if (!TextUtils.isEmpty(result)) {
				try {
					JSONObject jobj = new JSONObject(result);
					// A missing order_id or bad JSON throws here and leaves orderId null.
					orderId = jobj.getString("order_id");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		return orderId;

	}

	@Override
	public void sendGolds(int golds) {
		// GoldsUploadTask reads the static userId on its own thread, and there is no login check
		// before it starts.
		new Thread(new GoldsUploadTask(this, golds)).start();
	}

	@Override
	public void showExitView(Activity activity, CommonSdkCallBack callBack) {

		this.activity=activity;
		this.callBack=callBack;
	}

	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack callBack) {

		this.activity = activity;
		this.callBack = callBack;
	}

	@Override
	public void controlFlow(Activity activity, boolean isGone) {

	}

	@Override
	public void logout(Activity activity, CommonSdkCallBack callBack) {

	}

	@Override
	public void DoRelease(Activity activity) {

	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo info,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		// Reports success with code 0 at once without calling PaySdk; the callBack field is not
		// set by init.
		callBack.onFinish("初始化成功", 0);
	}

	@Override
	public void setDebug(boolean isDebug) {
	}

	@Override
	public void showPersonView(Activity activity, CommonSdkCallBack callBack) {

		this.activity=activity;
		this.callBack=callBack;
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		// Unlike Game2324SdkImpl, this starts the upload even when no user has logged in.
		new Thread(new ExtendDataUploadTask(this, activity, data)).start();
	}

	@Override
	public void setLogoutListener(CommonSdkCallBack callBack) {

	}

	@Override
	public void setReloginLisentener(CommonSdkCallBack callBack) {
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo info,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// reLogin resets loginTime here, and ReloginCallbackListener sets it again on success.
		loginTime = System.currentTimeMillis();
		PaySdk.getInstance(activity)
		.login(new ReloginCallbackListener(this));//添加登录回调函数
	}

	@Override
	public void getAdult(Activity activity, CommonSdkCallBack callBack) {
		this.activity=activity;
		this.callBack=callBack;
	}

	@Override
	public void showPaseView(Activity activity, CommonSdkCallBack callBack) {

	}
	
	protected void startPay(Activity activity,CommonSdkChargeInfo payInfo){
		OrderInfo order = new OrderInfo();

		// getPayIds must return at least four entries, read below in this order: CP id, game id,
		// channel id and game edition.
		Integer[] idInfo = SdkConfig.getPayIds(activity);
		order.setCpId(idInfo[0]); // CP编号
		order.setCpSecretKey(SdkConfig.getAppKey(activity)); // CP安全验证码
		order.setServerId(payInfo.getServerId());
		order.setRoleId(payInfo.getRoleId());
		order.setNotifyUrl("http://netgame.sdkhost.example/platform_api/?channel=syzj&ac=notify");//充值回调地址
		order.setCpExtInfo(payInfo.getCallBackInfo()); // 额外参数字段

		order.setGameId(idInfo[1]);
		order.setChannelId(idInfo[2]);
		order.setGameEdition(idInfo[3] + "");

		 LogUtil.log("cpid"+idInfo[0] +"--setGameId"+idInfo[1]+"--ChannelId"+idInfo[2]+"--GameEdition"+idInfo[3]);
		
		// Amounts above 1 turn on fixed-price mode with amount/100, so 600 gives 6 and 250 gives 2
		// with the remainder dropped; amounts of 1 or less leave quota off.
		if (payInfo.getAmount() > 1) {
			order.setQuota(true); // 是否开启了定额
			order.setTopupMoney(payInfo.getAmount() / 100); // 本应价格
		}
		// The outcome arrives in PayCallbackListener, which calls onChargeFinished or
		// onChargeIncomplete.
		PaySdk.getInstance(activity).pay(order, new PayCallbackListener(this));
	}
	
	
	void onLoginFailed() {
		CommonBackLoginInfo info = new CommonBackLoginInfo();
		// The failure result carries the current epoch milliseconds as a string and status -1.
		info.timestamp = System.currentTimeMillis() + "";
		info.statusCode = -1;

		callBack.onFinish(info.toString(), info.statusCode);
	}

	// 上传用户登陆标识，不关心返回结果
	protected void uploadLoginToken(String loginToken) {
		// LoginTokenUploadTask runs on its own thread, so the login listener returns at once.
		new Thread(new LoginTokenUploadTask(this, loginToken)).start();
	}

	protected void onChargeFinished() {
		CommonBackChargeInfo info = new CommonBackChargeInfo();
		// Status 0 means only that PaySdk reported success; no server check happens here.
		info.statusCode = 0;
		info.desc = "充值流程完成";

		callBack.onFinish(info.toString(), info.statusCode);
	}

	
	protected void onChargeIncomplete() {
		CommonBackChargeInfo info = new CommonBackChargeInfo();
		// Both error and failure from PaySdk land here with status -2.
		info.statusCode = -2;
		info.desc = "充值流程未完成";

		callBack.onFinish(info.toString(), info.statusCode);
	}

}
