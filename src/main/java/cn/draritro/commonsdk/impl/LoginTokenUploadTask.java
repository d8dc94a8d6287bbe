/*
 * Worker-thread job that reports the given login token to the server on channel "syzj", then quits
 * its temporary looper so the thread ends after queued messages run.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

class LoginTokenUploadTask implements Runnable {
    final SyzjSdkImpl sdk;
    final String loginToken;

    LoginTokenUploadTask(SyzjSdkImpl syzjSdkImpl, String str) {
        this.sdk = syzjSdkImpl;
        this.loginToken = str;
    }

    public void run() {
        Looper.prepare();
        ServerApi.getInstance(this.sdk.activity).reportLogin(this.loginToken, "syzj");
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
