/*
 * Adapts the Downjoy SDK to the ChannelSdk interface. Entry points store the activity and game
 * callback, then open Downjoy dialogs with listener objects that call back into the
 * package-private notify methods. init creates the Downjoy instance from configured parameters,
 * and the other calls reach it through the argument-less getInstance(). Login upload, gold sending
 * and extend-data submission each run on a new thread against ServerApi with the "dangle" tag. The
 * static uid and loginTime are shared with those tasks and with getOderId.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonBackExitInfo;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.SdkConfig;

import com.downjoy.Downjoy;

import org.json.JSONException;
import org.json.JSONObject;

public class DownjoySdkAdapter implements ChannelSdk {
	Activity activity;
	/**
	 * Every notify method reports through this single callback. Several entry points replace it,
	 * so results go to whichever caller set it last.
	 */
	CommonSdkCallBack callback;
	static String uid;
	/**
	 * Zero until login stamps it. DownjoySubmitExtendDataTask subtracts it from the current time
	 * to get the session length.
	 */
	static long loginTime = 0L;

	public void DoRelease(Activity activity) {
		if (Downjoy.getInstance() != null)
			Downjoy.getInstance().destroy();
	}

	/**
	 * Reports which -1 with the return-to-game label. The member center listener calls it when its
	 * dialog closes or fails.
	 */
	void notifyExit() {
		CommonBackExitInfo exitInfo = new CommonBackExitInfo();
		exitInfo.which = -1;
		exitInfo.label = "回到游戏";
		this.callback.onFinish(exitInfo.toString(),
				exitInfo.which);
	}

	protected void startPayment(Activity activity,
			CommonSdkChargeInfo info,
			CommonSdkCallBack back) {
		// Amount arrives in fen and is passed in yuan, so 650 becomes 6.5.
		Downjoy
				.getInstance()
				.openPaymentDialog(
						activity,
						info.getAmount() / 100f,
						info.getProductName(),
						info.getCallBackInfo(),
						new DownjoyPayCallback(this));
	}

	/**
	 * The login report runs on a new thread because UploadLoginTask calls ServerApi.reportLogin.
	 */
	protected void uploadLogin(String uid) {
		new Thread(new UploadLoginTask(this, uid)).start();
	}

	/**
	 * -2 is the unfinished-charge code used by both the cancel and the error paths. callback must
	 * already be set, as charge does before it opens the payment dialog.
	 */
	protected void notifyChargeUnfinished() {
		CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
		chargeInfo.statusCode = -2;
		chargeInfo.desc = "充值流程未完成";
		this.callback.onFinish(chargeInfo.toString(),
				chargeInfo.statusCode);
	}

	protected void notifyChargeSuccess() {
		CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
		chargeInfo.statusCode = 0;
		chargeInfo.desc = "充值流程完成";
		this.callback.onFinish(chargeInfo.toString(),
				chargeInfo.statusCode);
	}

	/**
	 * Stores the activity and callback before opening the dialog, so the payment listener's later
	 * result reaches this caller.
	 */
	public void charge(Activity activity,
			CommonSdkChargeInfo info,
			CommonSdkCallBack back) {
		this.activity = activity;
		this.callback = back;
		startPayment(activity, info,
				back);
	}

	/**
	 * true resumes the Downjoy instance for the given activity, and false pauses it.
	 */
	public void controlFlow(Activity activity, boolean isShow) {
		if (isShow)
			Downjoy.getInstance().resume(activity);
		else
			Downjoy.getInstance().pause();
	}

	/**
	 * A login failure always carries status -1 and the current time in milliseconds as a string.
	 */
	void notifyLoginFailed() {
		CommonBackLoginInfo loginInfo = new CommonBackLoginInfo();
		loginInfo.timestamp = (""
				+ System.currentTimeMillis());
		loginInfo.statusCode = -1;
		this.callback.onFinish(loginInfo.toString(),
				loginInfo.statusCode);
	}

	public void getAdult(Activity activity, CommonSdkCallBack back) {
		this.activity = activity;
		this.callback = back;
	}

	/**
	 * After a login, uid is written into info and an order is created on the server under
	 * "dangle", so a response such as {"order_id":"A1"} gives "A1". An empty response, or JSON
	 * without order_id, leaves Java null, which differs from the "null" string returned when no
	 * user is logged in.
	 */
	public String getOderId(CommonSdkChargeInfo info,
			Activity activity) {
		String orderId = null;
		// the string "null" is returned while no user has logged in
		if (TextUtils.isEmpty(uid)) {
			orderId = "null";
		} else {
			info.setUid(uid);
			String response = ServerApi.getInstance(activity).createOrder(
					info, "dangle");
			if (!TextUtils.isEmpty(response))
				try {
					orderId = new JSONObject(response).getString("order_id");
				} catch (JSONException e) {
					e.printStackTrace();
				}
		}
		return orderId;
	}

	public void getUserInfo(Activity activity, CommonSdkCallBack back) {
		this.activity = activity;
		this.callback = back;
		// The result is only logged by DownjoyInfoCallback; back is never
		// invoked here.
		Downjoy.getInstance().getInfo(activity, new DownjoyInfoCallback(this));
	}

  /**
   * Reads the channel parameters from SdkConfig. A null array fails init with -1; otherwise the
   * Downjoy instance is built from those values, taken in the order 2, 0, 3, 1.
   */
  public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack back) {
    int location = 2;
    this.activity = activity;
    String[] params = SdkConfig.readDownjoyParams(activity);
    if (params == null) {
      back.onFinish("初始化失败", -1);
    } else {
      Downjoy downjoy = Downjoy.getInstance(activity, params[2], params[0], params[3], params[1]);
      // Locations 0 to 7 pass through unchanged, with case 2 keeping the initial value 2. Any
      // other value, such as 9, falls back to 0.
      switch (initInfo.getLocation()) {
      case 0:
        location = 0;
        break;
      case 1:
        location = 1;
        break;
      case 2:
        break;
      case 3:
        location = 3;
        break;
      case 4:
        location = 4;
        break;
      case 5:
        location = 5;
        break;
      case 6:
        location = 6;
        break;
      case 7:
        location = 7;
        break;
      default:
        location = 0;
        break;
      }
      downjoy.setInitLocation(location);
      // Sets the icon to show after login and enables restart on account switch;
      // DownjoyMemberCallback reports that switch to the game.
      Downjoy.getInstance().showDownjoyIconAfterLogined(true);
      downjoy.setRestartOnSwitchAccount(true);
      back.onFinish("初始化成功", 0);
    }
  }

	/**
	 * Marks the session active and stamps loginTime before opening the dialog. The dialog's
	 * listener then reports a failure, or records and uploads the login.
	 */
	public void login(Activity activity,
			CommonSdkLoginInfo loginInfo,
			CommonSdkCallBack back) {
		this.activity = activity;
		this.callback = back;
		SdkConfig.sessionActive = true;
		// Start of the session timer read by DownjoySubmitExtendDataTask.
		loginTime = System.currentTimeMillis();
		Downjoy.getInstance().openLoginDialog(activity,
				new DownjoyLoginCallback(this));
	}

	/**
	 * The caller's callback goes straight to the logout listener, so the stored callback field is
	 * not changed.
	 */
	public void logout(Activity activity,
			CommonSdkCallBack back) {
		Downjoy.getInstance().logout(activity,
				new DownjoyLogoutCallback(this, back));
	}

	public void reLogin(Activity activity,
			CommonSdkLoginInfo loginInfo,
			CommonSdkCallBack back) {
		this.activity = activity;
		this.callback = back;
	}

	/**
	 * Sends the gold count on a new thread, using the static uid from the last login.
	 */
	public void sendGolds(int golds) {
		new Thread(new DownjoySendGoldsTask(this, golds)).start();
	}

	public void setDebug(boolean isDebug) {
	}

	public void setLogoutListener(CommonSdkCallBack back) {
	}

	/**
	 * Stores the callback that the member center's switch-account result is later sent through.
	 */
	public void setReloginLisentener(CommonSdkCallBack back) {
		this.callback = back;
	}

	public void showExitView(Activity activity, CommonSdkCallBack back) {
		this.activity = activity;
		this.callback = back;
	}

	public void showPaseView(Activity activity, CommonSdkCallBack back) {
	}

	public void showPersonView(Activity activity, CommonSdkCallBack back) {
		this.activity = activity;
		this.callback = back;
		Downjoy.getInstance().openMemberCenterDialog(activity,
				new DownjoyMemberCallback(this));
	}

	/**
	 * Each submission starts its own thread, and the task sends the seconds elapsed since
	 * loginTime.
	 */
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		new Thread(new DownjoySubmitExtendDataTask(this, activity,
				extendData)).start();
	}
}
