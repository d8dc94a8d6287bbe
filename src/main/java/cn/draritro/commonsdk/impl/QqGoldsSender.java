/*
 * Background task that pushes a gold count for the current QQ user to the server, tagged "qq",
 * then sets SdkConfig.sessionActive.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

/**
 * 给服务器推送QQ金币;
 */
class QqGoldsSender implements Runnable {
    final QqSdkAdapter sdk;
    final int golds;

    QqGoldsSender(QqSdkAdapter sdk, int golds) {
        this.sdk = sdk;
        this.golds = golds;
    }

    @Override
    public void run() {
        // Gives this new thread a Looper; calling quitSafely before loop lets loop deliver only
        // messages already due, then return.
        Looper.prepare();
        ServerApi.getInstance(sdk.activity).sendGolds(QqSdkAdapter.qqUserInfo.uid, golds, "qq");
        SdkConfig.sessionActive = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
