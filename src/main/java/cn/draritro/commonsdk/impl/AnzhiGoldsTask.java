/*
 * Background job that reports a gold amount for the shared AnzhiSdk.uid to ServerApi under the
 * "anzhi" tag, then marks the SDK session active.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

class AnzhiGoldsTask implements Runnable {

    final AnzhiSdk owner;
    final int amount;

    AnzhiGoldsTask(AnzhiSdk anzhisdk, int amount1) {
        super();
        owner = anzhisdk;
        amount = amount1;
    }

    @Override
    public void run() {
        Looper.prepare();
        ServerApi.getInstance(owner.activity).sendGolds(AnzhiSdk.uid, amount, "anzhi");
        SdkConfig.sessionActive = true;
        // Quitting before loop() makes loop() return at once, so the thread ends after the call
        // above instead of waiting for messages.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
