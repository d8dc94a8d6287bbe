package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * Calls submitLogin with the 360 user id, the same call used when a login token is uploaded.
 */
class LogoutTask360 implements Runnable {
    final Qihoo360Sdk sdk;

    LogoutTask360(Qihoo360Sdk qihoo360Sdk) {
        this.sdk = qihoo360Sdk;
    }

    public void run() {
        Looper.prepare();
        ServerApi.getInstance(this.sdk.activity).reportLogin(Qihoo360Sdk.userInfo.getId(), "360");
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
