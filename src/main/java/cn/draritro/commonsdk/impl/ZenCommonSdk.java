/*
 * Adapts ChannelSdk to the ZenGame platform. init creates the static platform and wires its
 * handler, context and ZenInitListener; login and reLogin call the platform login with listeners
 * that feed handleLoginResponse, which sets the static userId, records the login and reports it.
 * charge converts the amount into a count and unit price for ZenBuyInfo, and ZenChargeListener
 * maps the outcome to onChargeSuccess or onChargeFailed. controlFlow, DoRelease and the static
 * helpers dereference platform, so init must run before them.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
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
import cn.draritro.commonsdk.util.LoginRecorder;
import cn.draritro.commonsdk.util.SdkConfig;

import com.zengame.pay.ZenBuyInfo;
import com.zengame.platform.ZenGamePlatform;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class ZenCommonSdk implements ChannelSdk {
      static ZenGamePlatform platform = null;
  /**
   * Epoch millis of the latest login or reLogin, used by ZenExtendDataTask for session seconds.
   */
  static long loginTime = 0;
  /**
   * 渠道内登录返回的userId
   */
  static String userId = "";
  /**
   * Result target for init, login, charge and the listeners; replaced by each method that stores
   * it.
   */
  CommonSdkCallBack callBack;
  private CommonSdkCallBack reloginCallBack;
  Activity activity;

  @Override
  public void controlFlow(Activity act, boolean show) {
    if (show) {
      platform.onResume();
      // The floating view is shown only once a user has logged in.
      if (!TextUtils.isEmpty(userId)) {
        ZenGamePlatform.getInstance().showFloatingView(act);
      }
    } else {
      platform.onPause();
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
    new Thread(new ZenGoldsTask(this, gold)).start();
  }

  @Override
  public void submitExtendData(Activity act, final CommonSdkExtendData data) {
    // Extended data is dropped while no user is logged in.
    if (!TextUtils.isEmpty(userId)) {
      new Thread(new ZenExtendDataTask(this, act, data)).start();
    }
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
  public void init(Activity act, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
    this.activity = act;

    this.activity = act;
    this.callBack = callBack;
    SdkConfig.sessionActive = true;


    platform = ZenGamePlatform.getInstance();
    // ZenHandler is an inner class of ZenGamePlatform, so the instance is built from platform
    // itself before handler, context and init are set.
    platform.setHandler(platform.new ZenHandler());
    platform.setContext(this.activity);

    platform.init(new ZenInitListener(this));

  }

  @Override
  public void login(Activity act, CommonSdkLoginInfo info, CommonSdkCallBack callBack) {
    this.activity = act;
    this.callBack = callBack;
    loginTime = System.currentTimeMillis();
    SdkConfig.sessionActive = true;

    ZenGamePlatform.getInstance().login(activity, true, new ZenLoginListener(this));
  }

  public static void stopPlatform() {
    platform.onStop();
  }

  public static void notifyWindowFocusChanged() {
    platform.onWindowFocusChanged();
  }

  @Override
  public void logout(Activity act, CommonSdkCallBack callBack) {
    callBack.onFinish("注销登陆", 0);
  }

  @Override
  public void setLogoutListener(CommonSdkCallBack callBack) {
  }

  @Override
  public void setReloginLisentener(CommonSdkCallBack callBack) {
    this.reloginCallBack = callBack;
  }

  @Override
  public void setDebug(boolean debugMode) {
    if(debugMode)
      LogUtil.debug = true;
    else LogUtil.debug = false;

  }

  @Override
  public void DoRelease(Activity act) {
    platform.onDestroy();
  }

  public void reLogin(Activity act, CommonSdkLoginInfo info, CommonSdkCallBack callBack) {
    this.activity = act;
    this.callBack = callBack;
    loginTime = System.currentTimeMillis();
    ZenGamePlatform.getInstance().login(activity, false, new ZenReloginListener(this));
    // Code 0 is reported before the platform login finishes; the new userId arrives later through
    // ZenReloginListener.
    callBack.onFinish("账号切换", 0);
  }

  static public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
    platform.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public String getOderId(CommonSdkChargeInfo info, Activity act) {

    String oderid = null;
    LogUtil.log("gameuserid===" + userId);
    // No user yields the text "null"; an empty server reply or a missing order_id yields Java
    // null.
    if (TextUtils.isEmpty(userId)) {
      LogUtil.log("订单号为空");
      oderid = "null";
    } else {
      info.setUid(userId);
      String jsonser = ServerApi.getInstance(act).createOrder(info, "zen");
      LogUtil.log("jsonuser===" + jsonser);
      JSONObject jsonobject = null;
      try {
        if (TextUtils.isEmpty(jsonser)) {
          LogUtil.log("kong");
        } else {
          jsonobject = new JSONObject(jsonser);
          oderid = jsonobject.getString("order_id");
        }

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return oderid;
  }

  protected void reportUserId(final String gameUserId) {
    new Thread(new ZenUserIdSaver(this, gameUserId)).start();
  }

  public void charge(Activity act, CommonSdkChargeInfo info, final CommonSdkCallBack callBack) {
    this.activity = act;
    this.callBack = callBack;
    // Example with amount 600 and rate 10: payPrice 6.0, amount 60.0, and prodcutPrice
    // ((60/10)/6)/10 = 0.1, so a count of 60 at 0.1 each totals 6. The chain comes to roughly
    // 1/rate; an amount or rate of 0 makes a divisor zero and BigDecimal.divide throws
    // ArithmeticException.
    double payPrice = divide2(info.getAmount(), 100.00);
    double amount = multiply2(payPrice, info.getRate());//求得购买的数量
    double prodcutPrice = divide2(divide2(divide2(amount, info.getRate()), payPrice), info.getRate());
    LogUtil.log("产品价格=" + payPrice + "产品数量=" + amount + "产品名称=" + info.getProductName() + "产品单价=" + prodcutPrice);
    final ZenBuyInfo buyReq = new ZenBuyInfo();
    buyReq.setCount((int) amount);
    buyReq.setPayDescription(info.getOrderId());
    buyReq.setProductId(1);
    buyReq.setProductName(info.getProductName());
    buyReq.setProductPrice(prodcutPrice);
    buyReq.setProductOrginalPrice(prodcutPrice);

    ZenGamePlatform.getInstance().pay(activity, buyReq, new ZenChargeListener(this));
  }

  /**
   * 精确除法，结果按指定小数位四舍五入。
   * @param v 被除数
   * @param v1 除数
   * @param scale 小数点后保留几位
   * @return 四舍五入后的商
   */
  public static double divideScaled(double v, double v1, int scale) {
    // A negative scale is refused; zero rounds to a whole number, e.g. 7 / 2 gives 4.0 under
    // HALF_UP.
    if (scale < 0) {
      throw new IllegalArgumentException(
          "The scale must be a positive integer or zero");
    }
    // Building from Double.toString keeps the decimal text, so 0.1 becomes exactly 0.1 instead of
    // its binary expansion.
    BigDecimal b = new BigDecimal(Double.toString(v));
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    return b.divide(b1, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
  }

  public static double multiply2(double v, double v1) {
    // Multiplies the decimal forms, so 0.1 times 3 gives 0.3 where plain double arithmetic gives
    // 0.30000000000000004.
    BigDecimal b = new BigDecimal(Double.toString(v));
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    return b.multiply(b1).doubleValue();
  }

  public static double divide2(double v, double v1) {
    // Fixed at 10 decimal places, e.g. 1 / 3 gives 0.3333333333.
    return divideScaled(v, v1, 10);
  }

  /**
   * Failure code -1 with the current epoch millis as timestamp, sent through the stored callBack.
   */
  void onLoginFailed() {
    CommonBackLoginInfo loginInfo = new CommonBackLoginInfo();
    loginInfo.timestamp = System.currentTimeMillis() + "";
    loginInfo.statusCode = -1;
    callBack.onFinish(loginInfo.toString(), loginInfo.statusCode);
  }

  final void handleLoginResponse(String response) {
    // A null or empty response reports nothing at all.
    if (!TextUtils.isEmpty(response)) {
      JSONObject loginJson = null;
      try {
        loginJson = new JSONObject(response);
        // Only a response with a userId field counts as success; it stores the id, passes callBack
        // to LoginRecorder and reports the id on a worker thread.
        if (loginJson.has("userId")) {
          userId = loginJson.getString("userId");
          LoginRecorder.recordLogin(activity, userId, "", callBack);
          reportUserId(userId);
        } else {
          onLoginFailed();
        }
        if (loginJson.has("key")) {
          String key = loginJson.getString("key");
        }
      } catch (JSONException e) {
        // Malformed JSON is reported as login failure -1.
        e.printStackTrace();
        onLoginFailed();
      }
    }
  }

  protected void onChargeSuccess() {
    CommonBackChargeInfo backInfo = new CommonBackChargeInfo();
    backInfo.statusCode = 0;
    backInfo.desc = "充值流程完成";
    callBack.onFinish(backInfo.toString(), backInfo.statusCode);
  }

  /**
   * Status -2 distinguishes a failed payment from the -1 used for login failure.
   */
  protected void onChargeFailed() {
    CommonBackChargeInfo backInfo = new CommonBackChargeInfo();
    backInfo.statusCode = -2;
    backInfo.desc = "充值流程未完成";
    callBack.onFinish(backInfo.toString(), backInfo.statusCode);
  }
}
