/*
 * Vivo implementation of ChannelSdk. Login, relogin and charge each open VivoActivty with an
 * Intent whose requestId is 0, 1 or 2, and the caller's callback is handed over through the static
 * VivoActivty.callBack. getOderId signs an order synchronously only when the static uid is
 * non-empty, and stores the returned signature in vivoSign for the charge that follows, so it must
 * run before charge. Gold and extend-data reports each run on a new thread; the task classes read
 * activity, uid and loginTime from here.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.VivoActivty;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.SdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoChannel implements ChannelSdk {
	private CommonSdkCallBack callback;
	Activity activity;
	/**
	 * Signature from the last successful getOderId. startCharge copies it into the charge info, so
	 * it stays null until an order has been signed.
	 */
	private String vivoSign;

	@Override
	public void DoRelease(Activity activity) {
		
	}

	@Override
	public void controlFlow(Activity activity, boolean flowFlag) {

	}

	@Override
	public void getAdult(Activity activity, CommonSdkCallBack callback) {
		// Only records the activity and callback. No check is made and the callback is not called;
		// showExitView, showPersonView and getUserInfo do the same.
		this.activity = activity;
		this.callback = callback;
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
	public void init(Activity activity, CommonSdkInitInfo info,
			CommonSdkCallBack callback) {
		this.activity = activity;
		// No Vivo setup happens here, so init reports success with status 0 at once.
		callback.onFinish("初始化成功", 0);
	}

	/**
	 * Start of the current login in epoch milliseconds. VivoExtendDataTask subtracts it from the
	 * current time to report the session length in seconds.
	 */
	static long loginTime = 0;

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info,
			CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
		loginTime = System.currentTimeMillis();
		// Set before the login result is known.
		SdkConfig.sessionActive = true;
		Intent intent = new Intent(activity, VivoActivty.class);
		// The callback goes through a static field rather than the Intent, so the next login,
		// relogin or charge overwrites it.
		VivoActivty.callBack = callback;
		// requestId selects the operation for VivoActivty: 0 for login, 1 for relogin and 2 for
		// charge.
		intent.putExtra("requestId", 0);
		activity.startActivity(intent);
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo info,
			CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
		// Unlike login, relogin leaves sessionActive untouched.
		loginTime = System.currentTimeMillis();
		Intent intent = new Intent(activity, VivoActivty.class);
		VivoActivty.callBack = callback;
		intent.putExtra("requestId", 1);
		activity.startActivity(intent);
	}

	
	protected void startCharge(Activity activity,CommonSdkChargeInfo info){
		
		info.setVivoSign(vivoSign);
		Intent intent = new Intent(activity, VivoActivty.class);
		intent.putExtra("requestId", 2);
		// The charge info travels inside the Intent under "info", so its type must be Parcelable
		// or Serializable.
		intent.putExtra("info", info);
		activity.startActivity(intent);
	}
	@Override
	public void charge(final Activity activity,final CommonSdkChargeInfo info,
			final CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
		VivoActivty.callBack=callback;
		startCharge(activity,info);
	}
	/**
	 * Vivo user id. getOderId refuses to create an order while it is null or empty, and the gold
	 * and extend-data tasks send it as it is.
	 */
	public static String uid;
	@Override
	public String getOderId(CommonSdkChargeInfo info,
			final Activity activity) {
		String orderId=null;
		// With no uid the literal string "null" is returned, not a null reference. An empty server
		// reply or bad JSON returns a real null instead.
		if(TextUtils.isEmpty(uid)){
			orderId="null";
		}else{
			info.setUid(uid);
			// This is a blocking call. The reply is JSON that holds vivoSignature and vivoOrder.
			String result = ServerApi.getInstance(activity).getSignedOrder(info, "vivo");
			try {
				if (!TextUtils.isEmpty(result)) {
					JSONObject object = new JSONObject(result);
					vivoSign=object.getString("vivoSignature");
					orderId=object.getString("vivoOrder");
					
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

	}

	@Override
	public void sendGolds(int golds) {
		// Each call starts a new thread. VivoGoldsTask reads this.activity when it runs, so it
		// uses the activity stored by the most recent call.
		new Thread(new VivoGoldsTask(this,golds)).start();

	}
	
	@Override
	public void submitExtendData(Activity activity,CommonSdkExtendData data) {
		new Thread(new VivoExtendDataTask(this,activity,data)).start();	
	}

}
