/*
 * Reports a verified ZhiDian login for the "y6" channel to the game server on its own thread.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

class ZhiDianLoginTask implements Runnable {
    final ZhiDianSdk sdk;
    final String uid;

    ZhiDianLoginTask(ZhiDianSdk zhiDianSdk, String uid2) {
        this.sdk=zhiDianSdk;
        this.uid=uid2;
    }

    @Override
    public void run() {
        Looper.prepare();
        ServerApi.getInstance(sdk.activity).reportLogin(uid, "y6");
        // quitSafely before loop lets the loop exit right after due messages, so the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
