/*
 * Reports a Unipay user's login to the server under the "unipay" tag on its own thread, using a
 * looper that is quit before loop() so loop() returns and the thread ends after the call.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

class UnipayLoginReportRunnable implements Runnable {
    UnipaySdk owner;
    final String userId;

    UnipayLoginReportRunnable(UnipaySdk owner, String userId) {
        super();
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void run() {
        Looper.prepare();
        ServerApi.getInstance(owner.activity).reportLogin(userId, "unipay");
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
