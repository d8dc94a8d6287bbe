/*
 * Sends a gold amount for the current static Youle user id to the game server on a background
 * thread and marks the session active.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

class YouleSendGoldsTask implements Runnable {
    final YouleSdk sdk;
    final int golds;

    YouleSendGoldsTask(YouleSdk youleSdk, int golds2) {
        this.sdk=youleSdk;
        this.golds=golds2;
    }

    @Override
    public void run() {
        Looper.prepare();
        ServerApi.getInstance(sdk.activity).sendGolds(YouleSdk.userId, golds, "youle");
        // The flag is set after the send call returns, whatever its result.
        SdkConfig.sessionActive=true;
        // Quitting before loop makes loop drain due messages and return, ending the thread.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
