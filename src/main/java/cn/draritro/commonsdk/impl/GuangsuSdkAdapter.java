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

import com.guangsu.platform.GSPlatform;
import com.guangsu.platform.model.GSAppInfo;
import com.guangsu.platform.model.GSOrderInfo;
import com.guangsu.platform.model.GSUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Guangsu channel adapter. Unlike the Downjoy one it keeps the user in an instance field and
 * null-checks callback before reporting.
 */
public class GuangsuSdkAdapter implements ChannelSdk {
	static long loginTime = 0L;
	Activity activity;
	CommonSdkCallBack callback;
	GSUserInfo userInfo = null;
	/**
	 * Static, so it is shared by all instances; it is only stored here.
	 */
	private static CommonSdkCallBack reloginCallback;

	public void DoRelease(Activity paramActivity) {
	}

	protected void notifyChargeUnfinished() {
		CommonBackChargeInfo localCommonBackChargeInfo = new CommonBackChargeInfo();
		localCommonBackChargeInfo.statusCode = -2;
		localCommonBackChargeInfo.desc = "充值流程未完成";
		// No callback stored yet means the result is dropped silently.
		if (this.callback != null)
			this.callback.onFinish(localCommonBackChargeInfo.toString(),
					localCommonBackChargeInfo.statusCode);
	}

	/**
	 * Callers pass -1 for failure or cancel.
	 */
	void notifyLoginResult(int paramInt) {
		CommonBackLoginInfo localCommonBackLoginInfo = new CommonBackLoginInfo();
		localCommonBackLoginInfo.statusCode = paramInt;
		localCommonBackLoginInfo.timestamp = (""
				+ System.currentTimeMillis());
		if (this.callback != null)
			this.callback.onFinish(localCommonBackLoginInfo.toString(),
					localCommonBackLoginInfo.statusCode);
	}

	protected void uploadLogin(String paramString) {
		new Thread(new GuangsuUploadLoginTask(this, paramString)).start();
	}

	protected void notifyChargeSuccess() {
		CommonBackChargeInfo localCommonBackChargeInfo = new CommonBackChargeInfo();
		localCommonBackChargeInfo.statusCode = 0;
		localCommonBackChargeInfo.desc = "充值流程完成";
		if (this.callback != null)
			this.callback.onFinish(localCommonBackChargeInfo.toString(),
					localCommonBackChargeInfo.statusCode);
	}

	public void charge(Activity paramActivity,
			CommonSdkChargeInfo paramCommonSdkChargeInfo,
			CommonSdkCallBack paramCommonSdkCallBack) {
		this.callback = paramCommonSdkCallBack;
		this.activity = paramActivity;
		GSOrderInfo localGSOrderInfo = new GSOrderInfo();
		// Fen to whole yuan by integer division, e.g. 1999 becomes "19".
		localGSOrderInfo.setMoney(""
				+ paramCommonSdkChargeInfo.getAmount() / 100);
		localGSOrderInfo.setOrderNo(paramCommonSdkChargeInfo.getOrderId());
		localGSOrderInfo.setCustom1(paramCommonSdkChargeInfo
				.getCallBackInfo());
		// The platform receives fixed placeholder texts in custom2 and custom3.
		localGSOrderInfo.setCustom2("备用字段2");
		localGSOrderInfo.setCustom3("备用字段3");
		GSPlatform.getInstance().placeOrder(paramActivity,
				localGSOrderInfo, new GuangsuOrderCallback(this));
	}

	public void controlFlow(Activity paramActivity, boolean paramBoolean) {
	}

	public void getAdult(Activity paramActivity, CommonSdkCallBack paramCommonSdkCallBack) {
		this.activity = paramActivity;
		this.callback = paramCommonSdkCallBack;
	}

	public String getOderId(CommonSdkChargeInfo paramCommonSdkChargeInfo,
			Activity paramActivity) {
		String orderId = null;
		// the string "null" is returned while no user has logged in
		if ((this.userInfo != null)
				&& !TextUtils.isEmpty(this.userInfo.getUid())) {
			paramCommonSdkChargeInfo.setUid(this.userInfo.getUid());
			String response = ServerApi.getInstance(paramActivity).createOrder(
					paramCommonSdkChargeInfo, "gs");
			try {
				// Empty response or missing "order_id" leaves orderId as Java null.
				if (!TextUtils.isEmpty(response))
					orderId = new JSONObject(response).getString("order_id");
			} catch (JSONException localJSONException) {
				localJSONException.printStackTrace();
			}
		} else {
			orderId = "null";
		}
		return orderId;
	}

	public void getUserInfo(Activity paramActivity, CommonSdkCallBack paramCommonSdkCallBack) {
		this.activity = paramActivity;
		this.callback = paramCommonSdkCallBack;
		// Answers from the cached login with no SDK call. Without a login it sends status -1 with
		// an empty id and a "please log in" name.
		if (this.userInfo != null) {
			CommonBackLoginInfo localCommonBackLoginInfo1 = new CommonBackLoginInfo();
			localCommonBackLoginInfo1.statusCode = 0;
			localCommonBackLoginInfo1.userId = this.userInfo.getUid();
			localCommonBackLoginInfo1.userName = this.userInfo.getUsername();
			localCommonBackLoginInfo1.timestamp = (""
					+ System.currentTimeMillis());
			paramCommonSdkCallBack.onFinish(
					localCommonBackLoginInfo1.toString(),
					localCommonBackLoginInfo1.statusCode);
		} else {
			CommonBackLoginInfo localCommonBackLoginInfo2 = new CommonBackLoginInfo();
			localCommonBackLoginInfo2.statusCode = -1;
			localCommonBackLoginInfo2.userId = "";
			localCommonBackLoginInfo2.userName = "请先登录";
			localCommonBackLoginInfo2.timestamp = (""
					+ System.currentTimeMillis());
			paramCommonSdkCallBack.onFinish(
					localCommonBackLoginInfo2.toString(),
					localCommonBackLoginInfo2.statusCode);
		}
	}

	public void init(Activity paramActivity,
			CommonSdkInitInfo paramCommonSdkInitInfo,
			CommonSdkCallBack paramCommonSdkCallBack) {
		String appId = SdkConfig.getGuangsuAppId(paramActivity);
		// Init fails with -1 when no app id is configured; GSPlatform is then never initialised.
		if (TextUtils.isEmpty(appId)) {
			paramCommonSdkCallBack.onFinish("缺少参数，初始化失败", -1);
		} else {
			GSAppInfo localGSAppInfo = new GSAppInfo();
			localGSAppInfo.setAppId(appId);
			GSPlatform.init(paramActivity, localGSAppInfo);
			paramCommonSdkCallBack.onFinish("初始化成功", 0);
		}
	}

	public void login(Activity paramActivity,
			CommonSdkLoginInfo paramCommonSdkLoginInfo,
			CommonSdkCallBack paramCommonSdkCallBack) {
		// A null callback keeps the previous one so login results still reach a listener.
		if (paramCommonSdkCallBack != null)
			this.callback = paramCommonSdkCallBack;
		this.activity = paramActivity;
		// Set when login starts, before the result is known.
		SdkConfig.sessionActive = true;
		loginTime = System.currentTimeMillis();
		GSPlatform.getInstance().login(paramActivity,
				new GuangsuLoginCallback(this));
	}

	public void logout(Activity paramActivity,
			CommonSdkCallBack paramCommonSdkCallBack) {
		this.activity = paramActivity;
		this.callback = paramCommonSdkCallBack;
		// Logout results go to this.callback, replaced with the argument just above.
		GSPlatform.getInstance().logout(paramActivity,
				new GsLogoutClearListener(this));
	}

	public void reLogin(Activity paramActivity,
			CommonSdkLoginInfo paramCommonSdkLoginInfo,
			CommonSdkCallBack paramCommonSdkCallBack) {
		this.activity = paramActivity;
		this.callback = paramCommonSdkCallBack;
		// Re-login is done by logging out first; the listener then handles the new login.
		GSPlatform.getInstance().logout(paramActivity,
				new GsLogoutReloginListener(this));
	}

	public void sendGolds(int paramInt) {
		new Thread(new GsSendGoldsTask(this, paramInt)).start();
	}

	public void setDebug(boolean paramBoolean) {
	}

	public void setLogoutListener(CommonSdkCallBack paramCommonSdkCallBack) {
	}

	public void setReloginLisentener(
			CommonSdkCallBack paramCommonSdkCallBack) {
		// Stored in the static field rather than this.callback, unlike in the Downjoy adapter.
		reloginCallback = paramCommonSdkCallBack;
	}

	public void showExitView(Activity paramActivity, CommonSdkCallBack paramCommonSdkCallBack) {
		this.activity = paramActivity;
		this.callback = paramCommonSdkCallBack;
	}

	public void showPaseView(Activity paramActivity, CommonSdkCallBack paramCommonSdkCallBack) {
		this.activity = paramActivity;
	}

	public void showPersonView(Activity paramActivity, CommonSdkCallBack paramCommonSdkCallBack) {
		this.activity = paramActivity;
	}

	public void submitExtendData(Activity paramActivity,
			CommonSdkExtendData paramCommonSdkExtendData) {
		new Thread(new GsExtendDataTask(this, paramCommonSdkExtendData,
				paramActivity)).start();
	}
}
