/*
 * Background task that reports a verified Tianwan user name to the server as a login, tagged
 * "tianwan"; TianwanSdk.reportUid starts it after the server check succeeds.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * 上传Tianwan用户名给服务器
 */
class TianwanUidReporter implements Runnable {
    final TianwanSdk sdk;
    final String userId;

    TianwanUidReporter(TianwanSdk tianwanSdk, String userId) {
        this.sdk = tianwanSdk;
        this.userId = userId;
    }

    @Override
    public void run() {
        Looper.prepare();
        ServerApi.getInstance(sdk.activity).reportLogin(userId, "tianwan");
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
