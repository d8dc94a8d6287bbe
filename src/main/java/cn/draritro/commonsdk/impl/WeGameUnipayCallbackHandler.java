/*
 * Receives payment results from the plugin and turns each into a game callback and, on success, a
 * server notification. Each result first stores its code and wakes CallbackRetHandler, then builds
 * a JSON payload from the callback arguments, the orderId and rate saved by charge, and tokens
 * from the shared loginRet. Success needs both resultCode and payState to be 0; anything else is
 * reported as incomplete.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.SdkConfig;

import com.tencent.unipay.plugsdk.IUnipayServiceCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class WeGameUnipayCallbackHandler extends IUnipayServiceCallBack.Stub
{
  final WeGameSdkImpl sdk;

  WeGameUnipayCallbackHandler(WeGameSdkImpl instance)
  {
    this.sdk = instance;
  }

  public void UnipayCallBack(int resultCode, int payChannel, int payState, int providerState, int saveNum, String resultMsg, String extendInfo)
  {
    LogUtil.logWithTag("UnipayCallBack \n\nresultCode = " + resultCode + "\npayChannel = " + payChannel + "\npayState = " + payState + "\nproviderState = " + providerState, "UnipayPlugAPI");
    // Set before the message is sent so the handler reads this result's code.
    this.sdk.payResultCode = resultCode;
    sdk.handler.sendEmptyMessage(0);
    JSONObject json = new JSONObject();

    try
    {
      json.put("resultCode", resultCode);
      json.put("payChannel", payChannel);
      json.put("payState", payState);
      json.put("providerState", providerState);
      json.put("saveNum", saveNum);
      json.put("resultMsg", resultMsg);
      json.put("extendInfo", extendInfo);
      json.put("order_id", sdk.orderId);
      // Integer division by the rate charge stored, e.g. saveNum 60 with rate 10 gives 6; rate
      // must be non-zero.
      json.put("amount", saveNum / sdk.rate);
      json.put("appid", SdkConfig.getAppId(sdk.activity));
      json.put("openkey", WeGameSdkImpl.loginRet.getTokenByType(1));
      json.put("pay_token", WeGameSdkImpl.loginRet.getTokenByType(2));
      json.put("openid", WeGameSdkImpl.loginRet.open_id);
      json.put("pf", WeGameSdkImpl.loginRet.pf);
      json.put("pfkey", WeGameSdkImpl.loginRet.pf_key);
      json.put("type", sdk.environment);
      json.put("zoneid", SdkConfig.getZoneId(sdk.activity));
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }

    if (resultCode == 0 && payState == 0)
    {
      sdk.onChargeSuccess();
      new Thread(new NotifyTask(this, json)).start();
    }
    else
    {
      sdk.onChargeIncomplete();
    }
  }

  /**
   * The plugin reports a missing login; the game hears -1 through the latest stored callback.
   */
  public void UnipayNeedLogin()
  {
    LogUtil.logWithTag("UnipayNeedLogin", "支付结果UnipayPlugAPI");
    this.sdk.callback.onFinish("用户未登录", -1);
  }
}
