package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * Looper.prepare() gives this worker thread a looper for ServerApi; Looper.loop() then blocks, so
 * the thread never ends.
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
        Looper.loop();
    }
}
