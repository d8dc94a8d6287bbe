/*
 * Background job that reports a login for the given token under the "bn" tag. Its looper is quit
 * before loop(), so the thread ends once the call returns.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

class BnLoginUploadTask implements Runnable {

    final BnSdkAdapter owner;
    final String token;

    BnLoginUploadTask(BnSdkAdapter bnsdkadapter, String uid) {
        super();
        owner = bnsdkadapter;
        token = uid;
    }

    @Override
    public void run() {
        Looper.prepare();
        ServerApi.getInstance(owner.activity).reportLogin(token, "bn");
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
