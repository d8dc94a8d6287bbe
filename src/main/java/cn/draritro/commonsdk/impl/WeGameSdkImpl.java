/*
 * Implements the ChannelSdk contract on top of the QQ platform SDK (WGPlatform) and the
 * UnipayPlugAPI payment plugin. init has to come first: it stores the activity and callback,
 * initializes the platform, registers a WGObserver, restores a saved QQ login and creates the
 * payment API that setDebug, controlFlow and charge use. Login and payment answers arrive later
 * through WGObserver and WeGameUnipayCallbackHandler, which report through whatever activity and
 * callback the most recent entry point stored. The static loginRet is the one login shared by
 * every instance, by getOderId and by the background tasks that talk to ServerApi.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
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

import com.tencent.msdk.WeGame;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.unipay.plugsdk.IUnipayServiceCallBack;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 腾讯sdk
 *
 */
public class WeGameSdkImpl implements ChannelSdk
{
  /**
   * Created only in init, so methods that use it without a null check, such as setDebug and
   * saveGameCoins, need init to have run first.
   */
  UnipayPlugAPI unipayApi = null;
  /**
   * Sent as the type field of the payment notify payload; setDebug switches it between test and
   * online.
   */
  String environment = "online";
  /**
   * Written by each payment callback before CallbackRetHandler reads it; -100 stays until the
   * first callback arrives.
   */
  int payResultCode = -100;


  @Override
  public void setDebug(boolean debug)
  {
    // Keeps the plugin environment, plugin logging, LogUtil.debug and the payload environment in
    // step; the plugin calls its live mode release while the payload says online.
    if (debug)
    {
      unipayApi.setEnv("test");
      unipayApi.setLogEnable(true);
      environment = "test";
      LogUtil.debug=true;
    }
    else
    {
      LogUtil.debug=false;
      environment = "online";
      unipayApi.setEnv("release");
      unipayApi.setLogEnable(false);
    }
  }

  @Override
  public void init(final Activity activity, CommonSdkInitInfo appInfo, CommonSdkCallBack callback)
  {
    this.activity = activity;
    this.activity = activity;
    this.callback = callback;
    SdkConfig.sessionActive = true;
    // A second game activity is rejected: the caller gets -1 and the activity finishes before any
    // platform setup.
    if (WGPlatform.IsDifferentActivity(activity))
    {
      LogUtil.log("Warning!Reduplicate game activity was detected.Activity will finish immediately.");
      callback.onFinish("初始化失败",-1);
      activity.finish();
      return;
    }

    // Both app id and key must be present; otherwise the caller gets -1 and neither the platform
    // nor the payment API is set up.
    if (!TextUtils.isEmpty(SdkConfig.getAppId(activity)) && !TextUtils.isEmpty(SdkConfig.getAppKey(activity)))
    {
      MsdkBaseInfo baseInfo = new MsdkBaseInfo();
      baseInfo.qqAppId = String.valueOf(SdkConfig.getAppId(activity));
      baseInfo.qqAppKey = SdkConfig.getAppKey(activity);
      // The app id also serves as the payment offer id, later handed to the plugin.
      baseInfo.offerId = String.valueOf(SdkConfig.getAppId(activity));

      WGPlatform.Initialized(activity, baseInfo);
      WGPlatform.WGSetPermission(16777215);
      // From here on, login results reach this instance through WGObserver.OnLoginNotify.
      WGPlatform.WGSetObserver(new WGObserver(this));
      LogUtil.log(activity.getIntent());
      WGPlatform.handleCallback(activity.getIntent());


      if (WGPlatform.wakeUpFromHall(activity.getIntent()))
      {
        LogUtil.log("LoginPlatform is Hall");
      }
      else
      {
        LogUtil.log("LoginPlatform is not Hall");
        WGPlatform.handleCallback(activity.getIntent());
      }

      // Restores the platform's saved login: a QQ record becomes the shared loginRet and success
      // is posted to the UI thread, so a returning player is logged in without calling login.
      LoginRet ret = new LoginRet();
      WGPlatform.WGGetLoginRecord(ret);
      if (ret.platform == WeGame.QQPLATID)
      {
        if (ret != null)
        {
          loginRet = ret;
          postLoginCallback();
        }
      }


      // Created once per instance; its callback object reports payments back to this instance, and
      // it starts bound, in release mode, with logging off until setDebug changes that.
      if (unipayApi == null)
      {
        unipayApi = new UnipayPlugAPI(activity);
        unipayApi.setNumVisible(true);
        unipayApi.setCallBack(unipayCallback);
        unipayApi.bindUnipayService();
        unipayApi.setOfferId(baseInfo.offerId);
        unipayApi.setEnv("release");
        unipayApi.setLogEnable(false);
      }

      callback.onFinish("初始化成功",0);
    }
    else
    {
      callback.onFinish("初始化失败 缺少参数",-1);
    }
  }

  @Override
  public void login(Activity activity, CommonSdkLoginInfo info, CommonSdkCallBack callback)
  {
    this.activity = activity;
    this.callback = callback;
    // Start time for the session seconds that WeGameSubmitExtendDataTask reports; the login
    // outcome arrives later via WGObserver.
    loginStartTime = System.currentTimeMillis();
    SdkConfig.sessionActive = true;
    WGPlatform.WGLogin(EPlatform.ePlatform_QQ);
  }

  @Override
  public void controlFlow(Activity activity, boolean isResume)
  {
    // The payment service is bound while the host is resumed and unbound while paused; before init
    // there is nothing to bind.
    if (isResume)
    {
      if (unipayApi != null)
      {
        unipayApi.bindUnipayService();
      }
    }
    else
    {
      if (unipayApi != null)
      {
        unipayApi.unbindUnipayService();
      }
    }
  }

  @Override
  public void getAdult(Activity activity, CommonSdkCallBack callback)
  {
    this.activity = activity;
    this.callback = callback;
  }


  @Override
  public void showPaseView(Activity activity, CommonSdkCallBack callback)
  {

  }

  @Override
  public void charge(Activity activity, CommonSdkChargeInfo chargeInfo, CommonSdkCallBack callback)
  {
    this.activity = activity;
    this.callback = callback;
    // Kept for WeGameUnipayCallbackHandler, which divides the paid count by rate and sends orderId
    // in the notify payload.
    this.rate = chargeInfo.getRate();
    this.orderId = chargeInfo.getOrderId();
    saveGameCoins(activity, chargeInfo);
  }

  protected void saveGameCoins(Activity activity, CommonSdkChargeInfo chargeInfo)
  {
    try
    {
      // The pay_icon drawable is compressed to PNG bytes and passed to the plugin with the
      // request.
      Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), activity.getResources().getIdentifier("pay_icon", "drawable", activity.getPackageName()));
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
      byte[] buf = baos.toByteArray();
      // Integer division: amounts of 100 or more pass amount / 10 as the number, so 500 gives
      // "50"; below 100, such as 99 giving 0, the call without a number is used.
      if (chargeInfo.getAmount() / 100 >= 1)
      {
        unipayApi.SaveGameCoinsWithNum(loginRet.open_id, loginRet.getTokenByType(2), "openid", "kp_actoken", SdkConfig.getSign(activity), loginRet.pf, loginRet.pf_key, "common", chargeInfo.getAmount() / 10 + "", false, buf);
      }
      else
      {
        unipayApi.SaveGameCoinsWithoutNum(loginRet.open_id, loginRet.getTokenByType(2), "openid", "kp_actoken", SdkConfig.getSign(activity), loginRet.pf, loginRet.pf_key, "common", buf);
      }
    }
    catch (RemoteException e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public void showPersonView(Activity activity, CommonSdkCallBack callback)
  {
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public void setLogoutListener(final CommonSdkCallBack back)
  {
  }


  @Override
  public void reLogin(Activity activity, CommonSdkLoginInfo info, CommonSdkCallBack callback)
  {
    this.activity = activity;
    this.callback = callback;
    // Only resets the session timer and reports code 0 at once; no platform login is made, so
    // loginRet keeps its current value.
    loginStartTime = System.currentTimeMillis();
    callback.onFinish("账号切换", 0);
  }

  @Override
  public void submitExtendData(Activity activity, CommonSdkExtendData extendData)
  {
    // Sent only once a login with a non-empty open_id is stored, since the task reads that
    // open_id.
    if (loginRet != null)
    {
      if (!TextUtils.isEmpty(loginRet.open_id))
      {
        new Thread(new WeGameSubmitExtendDataTask(this, activity, extendData)).start();
      }
    }
  }

  @Override
  public void sendGolds(int count)
  {
    // Unlike submitExtendData there is no login check here; the task reads loginRet.open_id and so
    // needs a stored login.
    new Thread(new WeGameSendGoldsTask(this, count)).start();
  }

  @Override
  public void showExitView(Activity activity, CommonSdkCallBack callback)
  {
    this.activity = activity;
    this.callback = callback;
    
  }

  /**
   * Static hooks the host calls from its own lifecycle, passed straight to the platform.
   */
  public static void onResumeGame()
  {
    WGPlatform.onResume();
  }

  public static void onPauseGame()
  {
    WGPlatform.onPause();
  }

  @Override
  public void DoRelease(Activity activity)
  {
    WGPlatform.onDestory(activity);
  }

  /**
   * The payment callback calls this when resultCode and payState are both 0; every other pair goes
   * to onChargeIncomplete with -2.
   */
  protected void onChargeSuccess()
  {
    CommonBackChargeInfo e = new CommonBackChargeInfo();
    e.statusCode = 0;
    e.desc = "充值流程完成";
    callback.onFinish(e.toString(), e.statusCode);
  }

  protected void onChargeIncomplete()
  {
    CommonBackChargeInfo e = new CommonBackChargeInfo();
    e.statusCode = -2;
    e.desc = "充值流程未完成";
    callback.onFinish(e.toString(), e.statusCode);
  }

  /**
   * Needs activity set, since the notify task runs on that activity's UI thread.
   */
  public void postLoginCallback()
  {
    activity.runOnUiThread(new LoginNotifyTask(this));
  }

  /**
   * Success uses status 1 and the shared loginRet's open_id as user id, so loginRet must be set
   * first.
   */
  void onLoginSuccess()
  {
    CommonBackLoginInfo e = new CommonBackLoginInfo();
    e.timestamp = "" + System.currentTimeMillis();
    e.statusCode = 1;
    e.userId = loginRet.open_id;
    callback.onFinish(e.toString(), e.statusCode);
  }

  void onLoginFail()
  {
    CommonBackLoginInfo e = new CommonBackLoginInfo();
    e.timestamp = "" + System.currentTimeMillis();
    e.statusCode = -1;
    callback.onFinish(e.toString(), e.statusCode);
  }

  @Override
  public void logout(Activity activity, CommonSdkCallBack callback)
  {
    this.activity = activity;
    this.callback = callback;
    WGPlatform.WGLogout();
    // Clearing the shared login makes submitExtendData and getOderId skip their server calls until
    // a new login is stored.
    loginRet = null;
    callback.onFinish("登出成功", 0);
  }

  /**
   * A throwaway instance holding only the callback handles any login this intent yields. Both
   * branches pass the intent to the platform, and a QQ login record then replaces the shared
   * loginRet.
   */
  public static void onNewIntent(Intent intent, CommonSdkCallBack callback)
  {
    LogUtil.log("onNewIntent");
    WeGameSdkImpl instance = new WeGameSdkImpl();
    instance.callback = callback;
    if (WGPlatform.wakeUpFromHall(intent))
    {
      LogUtil.log("LoginPlatform is Hall");
      LogUtil.log(intent);
      WGPlatform.handleCallback(intent);
    }
    else
    {
      LogUtil.log("LoginPlatform is not Hall");
      LogUtil.log(intent);
      WGPlatform.handleCallback(intent);
    }

    LoginRet ret = new LoginRet();
    WGPlatform.WGGetLoginRecord(ret);
    if (ret.platform == WeGame.QQPLATID)
    {
      loginRet = ret;
      // The fresh instance has no activity, so the main looper carries the answer.
      new Handler(Looper.getMainLooper()).post(new LoginNotifyTask(instance));
    }
  }

  /**
   * Initializers run at construction: both objects point at this instance, and the Handler binds
   * to the constructing thread's looper, which must exist.
   */
  IUnipayServiceCallBack.Stub unipayCallback = new WeGameUnipayCallbackHandler(this);
  Handler handler = new CallbackRetHandler(this);

  static
  {
    // Loaded once when the class is initialized, before any instance or static method runs.
    System.loadLibrary("NativeRQD");
  }

  /**
   * Overwritten by most entry points, so asynchronous results go to the latest caller.
   */
  Activity activity;
  CommonSdkCallBack callback;
  String orderId;
  int rate;
  /**
   * One login shared by all instances and helper tasks; null before login and after logout.
   */
  static LoginRet loginRet = null;
  private CommonSdkCallBack reloginListener;

  protected void saveRecord(String msg)
  {
    new Thread(new RecordSaveTask(this, msg)).start();
  }


  @Override
  public String getOderId(CommonSdkChargeInfo info, Activity activity)
  {
    // Returns the server's order_id; null when the response is empty or its JSON parse or order_id
    // lookup throws, and the text "null" when no login is stored.
    String orderId = null;
    if (loginRet != null && !TextUtils.isEmpty(loginRet.open_id))
    {
      // The order is tied to the login by setting its open_id on the charge info before the
      // request.
      info.setUid(loginRet.open_id);
      String jsonuser = ServerApi.getInstance(activity).createOrder(info, "yaowanqq");
      LogUtil.log("jsonuser===" + jsonuser);
      try
      {
        if (TextUtils.isEmpty(jsonuser))
        {
          LogUtil.log("kong");
        }
        else
        {
          JSONObject jsonObject = new JSONObject(jsonuser);
          orderId = jsonObject.getString("order_id");
        }
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      LogUtil.log("订单号为空");
      orderId = "null";
    }
    return orderId;
  }


  @Override
  public void getUserInfo(Activity activity, CommonSdkCallBack callback)
  {
    this.activity = activity;
    this.callback = callback;
  }


  @Override
  public void setReloginLisentener(CommonSdkCallBack listener)
  {
    this.reloginListener = listener;
  }

  /**
   * Milliseconds set by login and reLogin; 0 until either runs.
   */
  static long loginStartTime = 0l;

}
