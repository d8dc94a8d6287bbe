package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * Reports the login token for the "oppo" channel on a background thread.
 */
class TokenUploadRunnable implements Runnable {
    final OppoSdkAdapter sdk;
    final String token;

    TokenUploadRunnable(OppoSdkAdapter sdk, String token) {
        this.sdk = sdk;
        this.token = token;
    }

    @Override
    public void run() {
        Looper.prepare();
        ServerApi.getInstance(sdk.currentActivity).reportLogin(token,
                "oppo");
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
