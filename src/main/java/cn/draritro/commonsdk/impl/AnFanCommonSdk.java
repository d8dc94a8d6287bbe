/*
 * Adapts ChannelSdk to the AnFan payment SDK: init passes it the private key, login registers
 * AnFanLoginListener before opening the SDK login, and charge registers AnFanPaySucListener before
 * starting payment. The static userId and loginTime are shared with this package's listeners and
 * worker tasks, so a successful login must come before getOderId has a user to order for. Several
 * methods only store activity and callBack for those listeners to use later.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.SdkConfig;

import com.anfeng.pay.AnFanLogin;
import com.anfeng.pay.AnFanPayMainFx;
import com.anfeng.pay.AnFanPayService;
import com.anfeng.pay.AnFanUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AnFanCommonSdk implements ChannelSdk {
  /**
   * Null until AnFanLoginListener stores the player id; getOderId and the worker tasks read this
   * static copy.
   */
  static String userId;
  Activity activity;
  CommonSdkCallBack callBack;
  final private String channel = "anfan";
  /**
   * Epoch millis of the latest login or reLogin; AnFanExtendDataTask reports the seconds since it,
   * and it stays 0 before any login.
   */
  static long loginTime = 0;

  @Override
  public void controlFlow(Activity act, boolean show) {
    if (show) {
      AnFanPayMainFx.startWindow(act);
    } else {
      AnFanPayMainFx.stopWindow(act);
    }
  }

  @Override
  public void showExitView(Activity act, CommonSdkCallBack callBack) {
    this.activity = act;
    this.callBack = callBack;
  }

  @Override
  public void getAdult(Activity act, CommonSdkCallBack callBack) {
    this.activity = act;
    this.callBack = callBack;
  }

  @Override
  public void showPersonView(Activity act, CommonSdkCallBack callBack) {
    this.activity = act;
    this.callBack = callBack;
  }

  @Override
  public void sendGolds(final int gold) {
    new Thread(new AnFanGoldsTask(this, gold)).start();
  }

  @Override
  public void submitExtendData(Activity act, final CommonSdkExtendData data) {
    new Thread(new AnFanExtendDataTask(this, act, data)).start();
  }

  @Override
  public void getUserInfo(Activity act, CommonSdkCallBack callBack) {
    this.activity = act;
    this.callBack = callBack;
  }

  @Override
  public void showPaseView(Activity act, CommonSdkCallBack callBack) {

  }

  @Override
  public void init(final Activity act, CommonSdkInitInfo info, CommonSdkCallBack callBack) {

    this.activity = act;
    String key = SdkConfig.getPrivateKey(act);
    AnFanUserInfo.getInstance().setPrivateKey(key);
    // Reports code 0 at once; callBack is not stored here, so listeners use whichever callBack a
    // later call stores.
    callBack.onFinish("初始化成功", 0);
  }

  @Override
  public void setDebug(boolean debugMode) {

    if (debugMode)
      LogUtil.debug = true;
    else LogUtil.debug = false;
  }

  @Override
  public void login(Activity act, CommonSdkLoginInfo info, CommonSdkCallBack callBack) {

    this.activity = act;
    this.callBack = callBack;
    loginTime = System.currentTimeMillis();
    SdkConfig.sessionActive = true;

    // Registered before the login screen opens so the SDK's success callback reaches the listener
    // that sets userId.
    AnFanLogin.setOnLoginSuc(new AnFanLoginListener(this, act));
    AnFanPayMainFx.anfanLogin(act);
  }

  @Override
  public void logout(Activity act, CommonSdkCallBack callBack) {
    AnFanPayMainFx.anfanQuit(act);
    // Code 0 is reported right after anfanQuit returns, not on an SDK result.
    callBack.onFinish("注销成功", 0);
  }

  @Override
  public void reLogin(Activity act, CommonSdkLoginInfo info, CommonSdkCallBack callBack) {
    this.activity = act;
    this.callBack = callBack;
    loginTime = System.currentTimeMillis();
    AnFanPayMainFx.anfanQuit(act);
    login(act, info, callBack);
  }

  @Override
  public void DoRelease(Activity act) {

  }

  @Override
  public void setLogoutListener(CommonSdkCallBack callBack) {
  }

  @Override
  public void setReloginLisentener(CommonSdkCallBack callBack) {
  }

  @Override
  public String getOderId(CommonSdkChargeInfo info, Activity act) {
    String oderid = null;

    // With no logged-in user the literal text "null" is returned; a Java null comes back instead
    // when the server reply is empty or lacks a usable order_id.
    if (TextUtils.isEmpty(userId)) {
      oderid = "null";
    } else {
      info.setUid(userId);
      String jsonser = ServerApi.getInstance(act).createOrder(info, "anfan");
      JSONObject jsonobject = null;
      try {
        if (!TextUtils.isEmpty(jsonser)) {
          jsonobject = new JSONObject(jsonser);
          // A missing order_id throws JSONException, caught below, leaving oderid null.
          oderid = jsonobject.getString("order_id");
        }

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return oderid;
  }

  protected void reportUserId(final String gameUserId) {
    new Thread(new AnFanUserIdSaver(this, gameUserId)).start();
  }

  public void charge(Activity act, CommonSdkChargeInfo info, final CommonSdkCallBack callBack) {
    this.activity = act;
    this.callBack = callBack;
    startAnFanPay(act, info);
  }

  protected void startAnFanPay(Activity act, CommonSdkChargeInfo info) {
    AnFanPayService.setOnPaySuc(new AnFanPaySucListener(this));

    // If amount and rate are ints, amount 600 and rate 10 give describe "60" plus the product name
    // and price text "6.00", the integer division dropping any remainder below 100.
    String describe = info.getAmount() / 100 * info.getRate() + info.getProductName();
    AnFanPayMainFx.toAnFanPay(act, info.getAmount() / 100 + ".00",
        "http://netgame.platform.example/platform_api/?channel=anfan&ac=notify", info.getOrderId(),
        info.getProductName(), describe);

  }
}
