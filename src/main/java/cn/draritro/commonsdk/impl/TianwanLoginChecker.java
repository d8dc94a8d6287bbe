/*
 * Verifies a Tianwan login with the server on a worker thread by sending cpId, appId, loginKey and
 * loginName. On status 100 it stores loginName as the shared static uid, records the login and
 * reports the uid. Any other status, or a reply that cannot be parsed, reports login failure.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginRecorder;

/**
 * 天玩登陆检查--验证获得的用户名和令牌
 * TianwanSdk
 */
class TianwanLoginChecker implements Runnable {

    final TianwanSdk sdk;

    TianwanLoginChecker(TianwanSdk tianwanSdk) {
        this.sdk = tianwanSdk;
    }

    @Override
    public void run() {
        Looper.prepare();
        try {
            String strResult = ServerApi.getInstance(sdk.activity).verifyTianwanLogin(sdk.cpId, sdk.appId, sdk.loginKey, sdk.loginName);
            JSONObject jsonObject = new JSONObject(strResult);
            LogUtil.log("天玩登陆json--" + jsonObject.toString());
            // getInt throws JSONException when status is missing or not numeric, which sends
            // control to the failure path below.
            if (jsonObject.getInt("status") == 100) {
                TianwanSdk.uid=sdk.loginName;
                LogUtil.log("uid--" + TianwanSdk.uid);
                LoginRecorder.recordLogin(sdk.activity, TianwanSdk.uid, "", sdk.callBack);
                sdk.reportUid(TianwanSdk.uid);
            } else {
                sdk.notifyLoginFailed();
            }
            LogUtil.log("----"+jsonObject.getInt("status"));
        } catch (JSONException e) {
            LogUtil.log("天玩登陆失败--登陆参数解析出错");
            sdk.notifyLoginFailed();
            e.printStackTrace();
        }
        // Reached after either branch and after a JSONException, so the Looper prepared above is
        // released in those cases.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
