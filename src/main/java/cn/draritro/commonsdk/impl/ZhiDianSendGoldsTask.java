package cn.draritro.commonsdk.impl;

import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * Sends a gold amount for the current ZhiDian uid under the "y6" channel on a background thread.
 */
class ZhiDianSendGoldsTask implements Runnable {
    final ZhiDianSdk sdk;
    final int golds;

    ZhiDianSendGoldsTask(ZhiDianSdk zhiDianSdk, int golds2) {
        this.sdk=zhiDianSdk;
        this.golds=golds2;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Without a logged-in uid nothing is sent, and the thread just ends.
        if (!TextUtils.isEmpty(sdk.uid)) {
            ServerApi.getInstance(sdk.activity)
                    .sendGolds("" + sdk.uid, golds,
                            "y6");
        }
        // quitSafely before loop makes loop return after handling due messages, so the thread
        // terminates.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
