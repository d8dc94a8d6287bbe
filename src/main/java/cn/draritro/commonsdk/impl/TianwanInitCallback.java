package cn.draritro.commonsdk.impl;

import com.tmgame.TMCallBackListener;

import cn.draritro.commonsdk.util.LogUtil;

/**
 * Tianwan初始化回调
 * TianwanSdk
 */
class TianwanInitCallback implements TMCallBackListener {

    final TianwanSdk sdk;

    TianwanInitCallback(TianwanSdk tianwanSdk) {
        this.sdk = tianwanSdk;
    }

    @Override
    public void callback(int statuscode, String msg) {
        LogUtil.log("SDK初始化接口返回数据statuscode:" + statuscode + " msg:" + msg);
        // Only 100 moves on to login; any other code ends the login as failed.
        switch (statuscode) {
            case 100:
                LogUtil.log("chushihuachengg");
                sdk.startTmLogin(sdk.activity);
                break;
            default:
                sdk.notifyLoginFailed();
                break;
        }

    }

}
