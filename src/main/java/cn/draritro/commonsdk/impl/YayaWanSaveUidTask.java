package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * Looper.prepare() gives this worker thread a looper for ServerApi; it is quit after the report.
 */
class YayaWanSaveUidTask implements Runnable {

    final YayaWanSdk owner;
    final String uid;

    YayaWanSaveUidTask(YayaWanSdk owner, String uid) {
        this.owner = owner;
        this.uid = uid;
    }

    @Override
    public void run() {
        Looper.prepare();
        ServerApi.getInstance(owner.activity).reportLogin(uid,"yayawan");
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
