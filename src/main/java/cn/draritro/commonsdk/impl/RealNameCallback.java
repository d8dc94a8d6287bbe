/*
 * Receives the 360 real-name verification result and only logs it; nothing is passed to the SDK or
 * its callback.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LogUtil;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class RealNameCallback implements IDispatcherCallback {
    final Qihoo360Sdk sdk;

    RealNameCallback(Qihoo360Sdk qihoo360Sdk) {
        this.sdk = qihoo360Sdk;
    }

    public void onFinished(String data) {
        LogUtil.log("goRealName " + data);
    }
}
