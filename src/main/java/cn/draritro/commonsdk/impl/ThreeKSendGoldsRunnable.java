/*
 * Runnable that sends a gold amount for the static CommonSdkImpl3k.userId to the server under the
 * "3k" tag on its own thread, quitting its looper before loop() so loop() returns and the thread
 * ends.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

class ThreeKSendGoldsRunnable implements Runnable {

    CommonSdkImpl3k owner;
    final int gold;

    ThreeKSendGoldsRunnable(CommonSdkImpl3k owner,
                          int gold) {
        super();
        this.owner = owner;
        this.gold = gold;
    }

    @Override
    public void run() {
        Looper.prepare();
        ServerApi.getInstance(owner.activity).sendGolds(CommonSdkImpl3k.userId, gold, "3k");
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
