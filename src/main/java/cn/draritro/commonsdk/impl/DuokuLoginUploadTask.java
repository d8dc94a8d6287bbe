/*
 * Background job that reports a login for the given user id under the "duoku" tag. The looper is
 * quit before loop(), so the thread ends once the call returns.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

class DuokuLoginUploadTask implements Runnable {

    final DuokuSdkAdapter owner;
    final String token;

    DuokuLoginUploadTask(DuokuSdkAdapter duokusdkadapter, String uid) {
        super();
        owner = duokusdkadapter;
        token = uid;
    }

    @Override
    public void run() {
        Looper.prepare();
        ServerApi.getInstance(owner.activity).reportLogin(token, "duoku");
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
