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

/**
 * Channel adapter for the Downjoy SDK. uid and loginTime are static, so every instance shares the
 * last login.
 */
public class DownjoySdkAdapter implements ChannelSdk {
	Activity activity;
	CommonSdkCallBack callback;
	static String uid;
	static long loginTime = 0L;

	public void DoRelease(Activity paramActivity) {
		// getInstance() can return null when init never created the SDK instance; destroy only an
		// existing one.
		if (Downjoy.getInstance() != null)
			Downjoy.getInstance().destroy();
	}

	void notifyExit() {
		CommonBackExitInfo localCommonBackExitInfo = new CommonBackExitInfo();
		// which = -1 tells the game to stay in it, as opposed to 0 for an account switch.
		localCommonBackExitInfo.which = -1;
		localCommonBackExitInfo.label = "回到游戏";
		this.callback.onFinish(localCommonBackExitInfo.toString(),
				localCommonBackExitInfo.which);
	}

	protected void startPayment(Activity paramActivity,
			CommonSdkChargeInfo paramCommonSdkChargeInfo,
			CommonSdkCallBack paramCommonSdkCallBack) {
		// Amount arrives in fen and is passed in yuan, so 650 becomes 6.5.
		Downjoy
				.getInstance()
				.openPaymentDialog(
						paramActivity,
						paramCommonSdkChargeInfo.getAmount() / 100f,
						paramCommonSdkChargeInfo.getProductName(),
						paramCommonSdkChargeInfo.getCallBackInfo(),
						new DownjoyPayCallback(this));
	}

	protected void uploadLogin(String paramString) {
		// Reporting runs off the UI thread because the server call is blocking.
		new Thread(new UploadLoginTask(this, paramString)).start();
	}

	protected void notifyChargeUnfinished() {
		CommonBackChargeInfo localCommonBackChargeInfo = new CommonBackChargeInfo();
		// Status -2 means the payment flow did not finish (cancel or error), distinct from -1 used
		// for login failure.
		localCommonBackChargeInfo.statusCode = -2;
		localCommonBackChargeInfo.desc = "充值流程未完成";
		this.callback.onFinish(localCommonBackChargeInfo.toString(),
				localCommonBackChargeInfo.statusCode);
	}

	protected void notifyChargeSuccess() {
		CommonBackChargeInfo localCommonBackChargeInfo = new CommonBackChargeInfo();
		localCommonBackChargeInfo.statusCode = 0;
		localCommonBackChargeInfo.desc = "充值流程完成";
		this.callback.onFinish(localCommonBackChargeInfo.toString(),
				localCommonBackChargeInfo.statusCode);
	}

	public void charge(Activity paramActivity,
			CommonSdkChargeInfo paramCommonSdkChargeInfo,
			CommonSdkCallBack paramCommonSdkCallBack) {
		// Store activity and callback before starting payment; the payment callback reports
		// through this.callback.
		this.activity = paramActivity;
		this.callback = paramCommonSdkCallBack;
		startPayment(paramActivity, paramCommonSdkChargeInfo,
				paramCommonSdkCallBack);
	}

	public void controlFlow(Activity paramActivity, boolean paramBoolean) {
		if (paramBoolean)
			Downjoy.getInstance().resume(paramActivity);
		else
			Downjoy.getInstance().pause();
	}

	void notifyLoginFailed() {
		CommonBackLoginInfo localCommonBackLoginInfo = new CommonBackLoginInfo();
		localCommonBackLoginInfo.timestamp = (""
				+ System.currentTimeMillis());
		localCommonBackLoginInfo.statusCode = -1;
		this.callback.onFinish(localCommonBackLoginInfo.toString(),
				localCommonBackLoginInfo.statusCode);
	}

	public void getAdult(Activity paramActivity, CommonSdkCallBack paramCommonSdkCallBack) {
		this.activity = paramActivity;
		this.callback = paramCommonSdkCallBack;
	}

	public String getOderId(CommonSdkChargeInfo paramCommonSdkChargeInfo,
			Activity paramActivity) {
		String orderId = null;
		// the string "null" is returned while no user has logged in
		if (TextUtils.isEmpty(uid)) {
			orderId = "null";
		} else {
			paramCommonSdkChargeInfo.setUid(uid);
			String response = ServerApi.getInstance(paramActivity).createOrder(
					paramCommonSdkChargeInfo, "dangle");
			// An empty response or one without "order_id" leaves orderId as Java null.
			if (!TextUtils.isEmpty(response))
				try {
					orderId = new JSONObject(response).getString("order_id");
				} catch (JSONException localJSONException) {
					localJSONException.printStackTrace();
				}
		}
		return orderId;
	}

	public void getUserInfo(Activity paramActivity, CommonSdkCallBack paramCommonSdkCallBack) {
		this.activity = paramActivity;
		this.callback = paramCommonSdkCallBack;
		// The result is only logged by DownjoyInfoCallback; paramCommonSdkCallBack is never
		// invoked here.
		Downjoy.getInstance().getInfo(paramActivity, new DownjoyInfoCallback(this));
	}

  public void init(Activity paramActivity, CommonSdkInitInfo paramCommonSdkInitInfo, CommonSdkCallBack paramCommonSdkCallBack) {
    // Defaults to 2, which is also what case 2 keeps.
    int location = 2;
    this.activity = paramActivity;
    String[] arrayOfString = SdkConfig.readDownjoyParams(paramActivity);
    // Missing config yields status -1 and the SDK is not created.
    if (arrayOfString == null) {
      paramCommonSdkCallBack.onFinish("初始化失败", -1);
    } else {
      // The config array order differs from the SDK argument order: elements 2, 0, 3, 1 are passed
      // in that sequence.
      Downjoy localDownjoy = Downjoy.getInstance(paramActivity, arrayOfString[2], arrayOfString[0], arrayOfString[3], arrayOfString[1]);
      switch (paramCommonSdkInitInfo.getLocation()) {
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
      // Any location outside 0..7 falls back to 0, not to the default 2.
      default:
        location = 0;
        break;
      }
      localDownjoy.setInitLocation(location);
      // Uses the instance created just above; calling getInstance() without arguments before it
      // would not have one.
      Downjoy.getInstance().showDownjoyIconAfterLogined(true);
      localDownjoy.setRestartOnSwitchAccount(true);
      paramCommonSdkCallBack.onFinish("初始化成功", 0);
    }
  }

	public void login(Activity paramActivity,
			CommonSdkLoginInfo paramCommonSdkLoginInfo,
			CommonSdkCallBack paramCommonSdkCallBack) {
		this.activity = paramActivity;
		this.callback = paramCommonSdkCallBack;
		// Set as soon as login starts, before the SDK reports any result.
		SdkConfig.sessionActive = true;
		// Start of the session timer read by DownjoySubmitExtendDataTask.
		loginTime = System.currentTimeMillis();
		Downjoy.getInstance().openLoginDialog(paramActivity,
				new DownjoyLoginCallback(this));
	}

	public void logout(Activity paramActivity,
			CommonSdkCallBack paramCommonSdkCallBack) {
		// The per-call callback goes into the logout listener, so it need not be kept on the
		// adapter.
		Downjoy.getInstance().logout(paramActivity,
				new DownjoyLogoutCallback(this, paramCommonSdkCallBack));
	}

	public void reLogin(Activity paramActivity,
			CommonSdkLoginInfo paramCommonSdkLoginInfo,
			CommonSdkCallBack paramCommonSdkCallBack) {
		this.activity = paramActivity;
		this.callback = paramCommonSdkCallBack;
	}

	public void sendGolds(int paramInt) {
		new Thread(new DownjoySendGoldsTask(this, paramInt)).start();
	}

	public void setDebug(boolean paramBoolean) {
	}

	public void setLogoutListener(CommonSdkCallBack paramCommonSdkCallBack) {
	}

	public void setReloginLisentener(CommonSdkCallBack paramCommonSdkCallBack) {
		// Replaces the general callback, so later login and charge results also go to this one
		// until reset.
		this.callback = paramCommonSdkCallBack;
	}

	public void showExitView(Activity paramActivity, CommonSdkCallBack paramCommonSdkCallBack) {
		this.activity = paramActivity;
		this.callback = paramCommonSdkCallBack;
	}

	public void showPaseView(Activity paramActivity, CommonSdkCallBack paramCommonSdkCallBack) {
	}

	public void showPersonView(Activity paramActivity, CommonSdkCallBack paramCommonSdkCallBack) {
		this.activity = paramActivity;
		this.callback = paramCommonSdkCallBack;
		Downjoy.getInstance().openMemberCenterDialog(paramActivity,
				new DownjoyMemberCallback(this));
	}

	public void submitExtendData(Activity paramActivity, CommonSdkExtendData paramCommonSdkExtendData) {
		new Thread(new DownjoySubmitExtendDataTask(this, paramActivity,
				paramCommonSdkExtendData)).start();
	}
}
