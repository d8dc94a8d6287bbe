/*
 * Receives Tianwan's login result. On 100 it shows a toast, copies the login name and key from the
 * SDK's client info into TianwanSdk, and starts server verification with checkLogin; any other
 * code reports login failure.
 */
package cn.draritro.commonsdk.impl;

import android.widget.Toast;

import com.tmgame.TMCallBackListener;
import com.tmgame.TMGameSDK;
import com.tmgame.utils.TMLogger;

import cn.draritro.commonsdk.util.LogUtil;

/**
 * Tianwan登陆回调
 * TianwanSdk
 */
class TianwanLoginCallback implements TMCallBackListener {

    final TianwanSdk sdk;

    TianwanLoginCallback(TianwanSdk tianwanSdk) {
        this.sdk = tianwanSdk;
    }

    @Override
    public void callback(int statuscode, String msg) {
        TMLogger.d(getClass(), "登录返回数据statuscode:" + statuscode);
        if (statuscode == 100) {
            Toast.makeText(sdk.activity, "登陆成功", Toast.LENGTH_LONG).show();
            // checkLogin reads these fields on another thread, so they must be set before it is
            // called.
            sdk.loginName = TMGameSDK.defaultSDK().getClientInfo().getLoginName();
            sdk.loginKey = TMGameSDK.defaultSDK().getClientInfo().getLoginKey();
            LogUtil.log("获得登录用户名:" + sdk.loginName);
            sdk.checkLogin();
        } else {
            sdk.notifyLoginFailed();
        }
    }

}
