/*
 * Background task that pushes a gold count for the static TianwanSdk.uid to the server, tagged
 * "tianwan", then sets SdkConfig.sessionActive.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

/**
 * 给服务器推送Tianwan金币
 */
class TianwanGoldsSender implements Runnable {
    final TianwanSdk sdk;
    final int golds;

    TianwanGoldsSender(TianwanSdk tianwanSdk, int golds) {
        this.sdk = tianwanSdk;
        this.golds = golds;
    }

    @Override
    public void run() {
        // Looper.prepare throws if the thread already has a Looper, so each run needs a fresh
        // thread.
        Looper.prepare();
        ServerApi.getInstance(sdk.activity).sendGolds(TianwanSdk.uid, golds, "tianwan");
        SdkConfig.sessionActive = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
