package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * 上传QQ uid给服务器
 */
class QqTokenReporter implements Runnable {
    final QqSdkAdapter sdk;
    final String token;

    QqTokenReporter(QqSdkAdapter sdk, String token) {
        this.sdk = sdk;
        this.token = token;
    }

    @Override
    public void run() {
        // Prepares a looper on this worker thread, quit after the report.
        Looper.prepare();
        // The token passed in is sent as the login uid under the "qq" channel.
        ServerApi.getInstance(sdk.activity).reportLogin(token, "qq");
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
