package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * The looper set up here is quit after the report, so the thread ends.
 */
class UmiSaveUidTask implements Runnable {

    final UmiSdk owner;
    final String uid;

    UmiSaveUidTask(UmiSdk owner, String uid) {
        this.owner = owner;
        this.uid = uid;
    }

    @Override
    public void run() {
        Looper.prepare();
        ServerApi.getInstance(owner.activity).reportLogin(uid, "umi");
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

}
