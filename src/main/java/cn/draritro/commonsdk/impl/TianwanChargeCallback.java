/*
 * Turns Tianwan's pay result code into the SDK's charge callback: 100 reports success, 101 reports
 * failure, and any other code is only logged, so no callback fires.
 */
package cn.draritro.commonsdk.impl;

import com.tmgame.TMCallBackListener;
import com.tmgame.utils.TMLogger;

import cn.draritro.commonsdk.util.LogUtil;

/**
 * Tianwan充值回调
 * TianwanSdk
 */
class TianwanChargeCallback implements TMCallBackListener {

    final TianwanSdk sdk;

    TianwanChargeCallback(TianwanSdk tianwanSdk) {
        this.sdk = tianwanSdk;
    }

    @Override
    public void callback(int statuscode, String msg) {
        TMLogger.d(getClass(), "充值返回值statuscode:" + statuscode);
        if (statuscode == 100) {
            sdk.notifyChargeSuccess();
            LogUtil.log("充值成功");
        } else if (statuscode == 101) {
            sdk.notifyChargeFailed();
            LogUtil.log("充值失败");
        }
    }

}
