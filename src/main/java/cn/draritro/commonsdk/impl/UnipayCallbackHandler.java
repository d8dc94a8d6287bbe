/*
 * Receives the QQ Unipay result and packs its raw fields, together with the current order, user
 * tokens and app settings, into one JSON object. It then reports success or an unfinished charge
 * through QqSdkAdapter. Only a successful payment is also forwarded to the server by a
 * PayJsonReporter thread.
 */
package cn.draritro.commonsdk.impl;

import com.tencent.unipay.plugsdk.IUnipayServiceCallBack;

import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.SdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ支付回调
 */
class UnipayCallbackHandler extends IUnipayServiceCallBack.Stub {
    final QqSdkAdapter sdk;

    UnipayCallbackHandler(QqSdkAdapter sdk) {
        this.sdk = sdk;
    }

    @Override
    public void UnipayCallBack(int resultCode, int payChannel, int payState,
                               int providerState, int saveNum, String resultMsg,
                               String extendInfo) {
        // If any put throws, the fields added before it are kept and the partial object is still
        // used below.
        JSONObject params = new JSONObject();
        try {
            params.put("resultCode", resultCode);
            params.put("payChannel", payChannel);
            params.put("payState", payState);
            params.put("providerState", providerState);
            params.put("saveNum", saveNum);
            params.put("resultMsg", resultMsg);
            params.put("extendInfo", extendInfo);
            params.put("order_id", sdk.orderId);
            // Converts the saved count back to an amount using the adapter's rate, e.g. saveNum 60
            // with rate 10 gives 6.
            params.put("amount", saveNum / sdk.rate);
            params.put("appid", SdkConfig.getPayAppId(sdk.activity));
            params.put("openkey", QqSdkAdapter.qqUserInfo.accessToken);
            params.put("pay_token", QqSdkAdapter.qqUserInfo.payToken);
            params.put("openid", QqSdkAdapter.qqUserInfo.openid);
            params.put("pf", QqSdkAdapter.qqUserInfo.pf);
            params.put("pfkey", QqSdkAdapter.qqUserInfo.pkey);
            params.put("type", sdk.environment);
            params.put("zoneid", SdkConfig.getZoneId(sdk.activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Success needs both resultCode and payState to be 0; the listener is told first, then the
        // report thread starts.
        if (resultCode == 0 && payState == 0) {
            sdk.notifyChargeSuccess();
            new Thread(new PayJsonReporter(this, params)).start();
        } else {
            sdk.notifyChargeUnfinished();
        }
    }

    @Override
    public void UnipayNeedLogin() {
        LogUtil.log("UnipayNeedLogin");
    }
}
