package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * Reports the login of the 360 user id to the platform server.
 */
class LoginReportTask360 implements Runnable {
    final Qihoo360Sdk sdk;

    LoginReportTask360(Qihoo360Sdk qihoo360Sdk) {
        this.sdk = qihoo360Sdk;
    }

    public void run() {
        Looper.prepare();
        // userInfo is read when the thread runs and must be non-null by then.
        ServerApi.getInstance(this.sdk.activity).reportLogin(Qihoo360Sdk.userInfo.getId(), "360");
        // Drains the messages already queued, then lets loop return so the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
