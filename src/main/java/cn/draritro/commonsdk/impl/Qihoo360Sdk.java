/*
 * Connects the common ChannelSdk calls to the channel's Matrix SDK. Most calls store the caller's
 * Activity and callback, build an Intent for ContainerActivity whose "function_code" extra selects
 * the screen, and pass it to Matrix with a dispatcher callback. Login takes two steps: the auth
 * screen yields a code, and handleLoginCode hands that code to a UserInfoFetchTask while a
 * progress dialog is shown. The static userInfo and token are then read by charge, getAdult,
 * getOderId and submitExtendData. The static landscape flag stays false until init sets it, and
 * every builder that reads it copies it into its screen request.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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
import cn.draritro.commonsdk.entry.QihooUserInfo;
import cn.draritro.commonsdk.entry.TokenInfo;
import cn.draritro.commonsdk.util.DialogUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.SdkConfig;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 360平台sdk实现
 */

public class Qihoo360Sdk implements ChannelSdk {
	/**
	 * Latest Activity passed in by a call; every Intent builder uses it as the Context, so it must
	 * be set before any builder runs.
	 */
	Activity activity;
	/**
	 * Shared by charge, getAdult, showExitView, showPersonView and both listener setters; each of
	 * them overwrites it, so handlePayResult reports to whichever callback was stored last.
	 */
	CommonSdkCallBack callBack;
	/**
	 * Channel key sent to ServerApi with createOrder and refreshToken.
	 */
	private final String channel = "360";

	/**
	 * Static, so every instance shares it; written only by init and copied into the bundle by the
	 * auth, relogin, person-center, exit and pay builders.
	 */
	private static boolean landscape;
	/**
	 * getOderId and submitExtendData check it for null, but buildPayIntent, getAdult and
	 * openLoginScreen read it directly, so they need a login to have filled it first.
	 */
	static QihooUserInfo userInfo;
	/**
	 * getOderId compares its start time and expiry with the clock and may replace it with a
	 * refreshed token.
	 */
	static TokenInfo token;
	/**
	 * The dispatchers are created once in the constructor, so repeated login, reLogin and exit
	 * calls reuse the same callback objects.
	 */
	private IDispatcherCallback loginDispatcher;
	private IDispatcherCallback reloginDispatcher;
	private IDispatcherCallback exitDispatcher;
	/**
	 * Pending user-info fetch; handleLoginCode cancels it before starting a new one, so only the
	 * newest code goes on.
	 */
	UserInfoFetchTask loginTask;
	/**
	 * Dialog shown while loginTask runs; its cancel listener holds this instance.
	 */
	ProgressDialog progressDialog;
	/**
	 * Set to the current time by both login and reLogin.
	 */
	static long loginTime = 0;

	/**
	 * Static and separate from callBack, so the listener setters and other calls cannot redirect
	 * login results; notifyLoginFailed reports here.
	 */
	static CommonSdkCallBack loginCallback;

	/**
	 * Each dispatcher is given this instance so it can reach its fields and methods.
	 */
	public Qihoo360Sdk() {
		super();
		loginDispatcher = new LoginCallback360(this);
		reloginDispatcher = new AccountSwitchCallback(this);
		exitDispatcher = new QuitCallback(this);
	}

	@Override
	public void DoRelease(Activity activity) {
		// Tells Matrix to free its resources for the given Activity.
		Matrix.destroy(activity);

	}

	/**
	 * Function code 11 with the user id and access token; getAdult sends it through
	 * Matrix.execute.
	 */
	private Intent buildTokenLoginIntent(String uid, String accessToken) {
		Bundle params = new Bundle();
		params.putString("access_token", accessToken);
		params.putString("qihoo_user_id", uid);
		params.putInt("function_code", 11);
		return new Intent(activity, ContainerActivity.class).putExtras(params);

	}

	/**
	 * Function code 10; the orientation comes in as an argument instead of being read from
	 * landscape.
	 */
	private Intent buildLoginIntent(boolean screenOrientation,
			boolean login_bg_transparent, String qihooUserId) {
		Bundle params = new Bundle();
		params.putBoolean("screen_orientation", screenOrientation);
		params.putBoolean("login_bg_transparent", login_bg_transparent);
		params.putString("qihoo_user_id", qihooUserId);
		params.putInt("function_code", 10);
		return new Intent(activity, ContainerActivity.class).putExtras(params);
	}

	/**
	 * Function code 1 with response_type "code", so the result carries an authorization code,
	 * which handleLoginCode reads from data.code.
	 */
	private Intent buildAuthIntent() {
		Bundle params = new Bundle();
		params.putBoolean("screen_orientation", landscape);
		params.putBoolean("login_bg_transparent", true);
		params.putString("response_type", "code");

		params.putInt("function_code", 1);
		return new Intent(activity, ContainerActivity.class).putExtras(params);
	}

	/**
	 * Function code 20; init sends it through Matrix.execute right after Matrix.init.
	 */
	private Intent buildPersonCenterIntent() {
		Bundle params = new Bundle();
		params.putBoolean("screen_orientation", landscape);
		params.putInt("function_code", 20);
		return new Intent(activity, ContainerActivity.class).putExtras(params);
	}

	/**
	 * Same bundle as the auth request except for function code 14.
	 */
	private Intent buildReloginIntent() {
		Bundle params = new Bundle();
		params.putBoolean("screen_orientation", landscape);
		params.putBoolean("login_bg_transparent", true);
		params.putString("response_type", "code");
		params.putInt("function_code", 14);
		return new Intent(activity, ContainerActivity.class).putExtras(params);
	}

	/**
	 * Function code 9; only orientation is sent.
	 */
	private Intent buildExitIntent() {
		Bundle params = new Bundle();
		params.putBoolean("screen_orientation", landscape);

		params.putInt("function_code", 9);
		return new Intent(activity, ContainerActivity.class).putExtras(params);
	}

	/**
	 * Needs a completed login, since token and userInfo are read without null checks; amount and
	 * rate become strings by concatenation, e.g. amount 600 gives "600".
	 */
	protected Intent buildPayIntent(CommonSdkChargeInfo info) {

		Bundle params = new Bundle();
		params.putBoolean("screen_orientation", landscape);

		params.putString("access_token", token.getAccessToken());
		params.putString("qihoo_user_id", userInfo.getId());
		// 充值参数
		params.putString("amount", "" + info.getAmount());
		params.putString("rate", "" + info.getRate());
		params.putString("product_name", info.getProductName());

		params.putString("product_id", info.getProductId()); // 购买渠道的商品id
		params.putString("notify_uri", "http://netgame.example/platform_api/?channel=360&ac=notify"); // 异步通知接口
		params.putString("app_name", SdkConfig.getAppName(activity)); // 应用名
		params.putString("app_user_name", info.getRoleName()); // 游戏角色名
		params.putString("app_user_id", info.getRoleId()); // 游戏角色id
		params.putString("app_ext_1", info.getCallBackInfo());
		// Order id the caller got from getOderId beforehand.
		params.putString("app_order_id", info.getOrderId());
		params.putInt("function_code", 2);

		return new Intent(activity, ContainerActivity.class).putExtras(params);
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo info,
			CommonSdkCallBack back) {
		// The callback is stored before the pay screen opens, so handlePayResult can report to it.
		this.activity = activity;
		this.callBack = back;

		Matrix.invokeActivity(activity, buildPayIntent(info),
				new PayCallback360(this));
		// Started on its own thread, so charge returns at once.
		new Thread(new EmptyLooperTask(this)).start();

	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		this.activity = activity;

	}

	@Override
	public void getAdult(Activity activity, CommonSdkCallBack back) {
		this.activity = activity;
		this.callBack = back;

		// Runs through Matrix.execute with the stored user id and token, so it too needs a
		// completed login.
		Matrix.execute(activity,
				buildTokenLoginIntent(userInfo.getId(), token.getAccessToken()),
				new AdultCheckCallback(this, activity));
	}

	@Override
	public String getOderId(CommonSdkChargeInfo info, Activity activity) {
		// Returns the string "null" when no user is logged in, null when the server reply is empty
		// or not valid JSON, and otherwise the order_id from the reply.
		String oderId = null;
		if (userInfo == null || token == null) {
			oderId = "null";
		} else {
			info.setUid(userInfo.getId());
			// The user id is written into info before the order request, so the server order
			// carries it.
			String orderStr = ServerApi.getInstance(activity).createOrder(info, channel);
			try {
				if (!TextUtils.isEmpty(orderStr)) {
					JSONObject jo = new JSONObject(orderStr);
					boolean needRefresh = false;// 是否需要刷新token
					long t1 = token.getStartTime();
					// Expiry is in seconds and the start time is in milliseconds; with expiresIn
					// 7200 a refresh happens once more than 7,200,000 ms have passed.
					if (System.currentTimeMillis() - t1 > token.getExpiresIn() * 1000L) {
						needRefresh = true;
					}
					if (needRefresh) {
						// Refresh goes through the stored activity rather than the parameter, and
						// the parsed reply replaces the shared static token.
						String refreshTokens = ServerApi.getInstance(this.activity)
								.refreshToken(token.getRefreshToken(), channel);
						token = TokenInfo.parseJson(refreshTokens);
					}
					// A missing "order_id" throws JSONException, which is caught, so null is
					// returned.
					oderId = jo.getString("order_id");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return oderId;
	}

	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack back) {
		this.activity = activity;
		this.callBack = back;
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo info,
			CommonSdkCallBack back) {
		this.activity = activity;
		// Set before buildPersonCenterIntent runs so the person-center request carries it.
		landscape = info.isLandScape();
		Matrix.init(activity, true, new InitCallback360(this));
		Matrix.execute(activity, buildPersonCenterIntent(),
				new SettingIntentCallback(this));
		// Success is reported as soon as the calls are issued, without waiting for
		// InitCallback360.
		back.onFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info,
			CommonSdkCallBack back) {
		this.activity = activity;
		loginCallback = back;
		// Marks the shared session as active; reLogin does not do this.
		SdkConfig.sessionActive = true;
		// Login time is taken before the auth screen opens.
		loginTime = System.currentTimeMillis();

		// Opens the auth screen; its result goes to loginDispatcher.
		Matrix.invokeActivity(activity, buildAuthIntent(), loginDispatcher);
	}

	/**
	 * Function code 10 with portrait orientation and the current user id, so userInfo must already
	 * be set.
	 */
	protected void openLoginScreen(Activity activity) {
		Matrix.invokeActivity(activity,
				buildLoginIntent(false, true, userInfo.getId()),
				new RealNameCallback(this));
	}

	@Override
	public void logout(Activity activity, CommonSdkCallBack back) {
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo info,
			CommonSdkCallBack back) {
		this.activity = activity;
		loginCallback = back;
		loginTime = System.currentTimeMillis();
		// Opens the relogin screen; its result goes to the shared reloginDispatcher.
		Matrix.invokeActivity(activity, buildReloginIntent(), reloginDispatcher);

	}

	@Override
	public void sendGolds(int golds) {
		// The golds report runs on a new thread each call.
		new Thread(new GoldsUploadTask360(this, golds)).start();
	}

	@Override
	public void setDebug(boolean isDebug) {
		// Sets the global LogUtil flag, so it affects logging everywhere, not just this channel.
		if (isDebug) {
			LogUtil.debug = true;
		} else {
			LogUtil.debug = false;
		}

	}

	@Override
	public void setLogoutListener(CommonSdkCallBack back) {
		// Writes the same field as setReloginLisentener and charge, so whichever is called last
		// receives later results.
		this.callBack = back;

	}

	@Override
	public void setReloginLisentener(CommonSdkCallBack back) {
		this.callBack = back;

	}

	@Override
	public void showExitView(Activity activity, CommonSdkCallBack back) {
		this.activity = activity;
		this.callBack = back;
		// Opens the exit screen; its result goes to exitDispatcher.
		Matrix.invokeActivity(activity, buildExitIntent(), exitDispatcher);
	}

	@Override
	public void showPaseView(Activity activity, CommonSdkCallBack back) {
	}

	@Override
	public void showPersonView(Activity activity, CommonSdkCallBack back) {
		this.activity = activity;
		this.callBack = back;

	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		// Extend data is sent only once a user id exists.
		if (userInfo != null && !TextUtils.isEmpty(userInfo.getId())) {
			new Thread(new ExtendDataTask360(this, activity, data)).start();
		}
	}

	/**
	 * Public hook that reports the login on a background thread.
	 */
	public void reportLoginAsync() {
		new Thread(new LoginReportTask360(this)).start();
	}

	/**
	 * Expects JSON such as {"errno":0,"data":{"code":"..."}}; a nonzero errno, or a missing key
	 * that throws JSONException, ends in notifyLoginFailed(-1).
	 */
	protected void handleLoginCode(String response) {
		CommonBackLoginInfo loginInfo = CommonBackLoginInfo.getInstance();
		// The timestamp goes on the shared singleton, so later readers of that instance see it.
		loginInfo.timestamp = "" + System.currentTimeMillis();

		try {
			JSONObject json = new JSONObject(response);

			int errno = json.getInt("errno");

			if (errno != 0) {
				notifyLoginFailed(-1);

				return;
			}
			JSONObject data = json.getJSONObject("data");
			String code = data.getString("code");

			if (loginTask != null) {
				loginTask.cancel(true);
			}
			loginTask = new UserInfoFetchTask(this, activity, code);
			loginTask.execute();
			// The dialog is opened after the task starts, and its cancel listener holds this
			// instance.
			progressDialog = DialogUtil.showProgressDialog(
					activity,
					"登录验证",
					"正在请求应用服务器,请稍候……",
					new LoadingCancelListener(this));
		} catch (JSONException e) {
			e.printStackTrace();
			notifyLoginFailed(-1);
		}
	}

	/**
	 * Sets status 2 on the shared login-info singleton and always reports it to loginCallback with
	 * result code -3.
	 */
	protected void notifyLoginFailed(int code) {
		CommonBackLoginInfo loginInfo = CommonBackLoginInfo.getInstance();
		loginInfo.timestamp = "" + System.currentTimeMillis();
		loginInfo.statusCode = 2;

		loginCallback.onFinish(loginInfo.toString(), -3);
	}

	/**
	 * Maps error_code to a status: 0 and -2 give 0 (completed), 1 and -1 give -1 (not completed);
	 * a missing error_code or error_msg throws and is also reported as -1.
	 */
	public void handlePayResult(String response) {
		JSONObject json;
		try {
			json = new JSONObject(response);
			int error_code = json.getInt("error_code");
			String msg = json.getString("error_msg");
			CommonBackChargeInfo backChargeInfo = new CommonBackChargeInfo();
			switch (error_code) {

			case 1:
				backChargeInfo.statusCode = -1;
				backChargeInfo.desc = "充值流程未完成";

				break;
			case -1:

				backChargeInfo.statusCode = -1;
				backChargeInfo.desc = "充值流程未完成";
				break;
			case 0:
				backChargeInfo.statusCode = 0;
				backChargeInfo.desc = "充值流程完成";
				break;
			case -2:
				backChargeInfo.statusCode = 0;
				backChargeInfo.desc = "充值流程完成";
				break;
			}

			// The result goes to callBack, so it must still be the one charge stored.
			callBack.onFinish(backChargeInfo.toString(),
					backChargeInfo.statusCode);
		} catch (JSONException e) {
			e.printStackTrace();
			CommonBackChargeInfo backChargeInfo = new CommonBackChargeInfo();
			backChargeInfo.statusCode = -1;
			backChargeInfo.desc = "充值流程未完成";
			callBack.onFinish(backChargeInfo.toString(), backChargeInfo.statusCode);
		}

	}

}
