/*
 * Reports a gold amount to the server for the logged-in Umi user on a worker thread, doing nothing
 * if owner.user is null; the looper is prepared for ServerApi and quit afterwards.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

class UmiSendGoldsTask implements Runnable {

    final UmiSdk owner;
    final int gold;

    UmiSendGoldsTask(UmiSdk owner, int gold) {
        this.owner = owner;
        this.gold = gold;
    }

    @Override
    public void run() {
        Looper.prepare();

        if (owner.user != null) {

            ServerApi.getInstance(owner.activity).sendGolds(owner.user.getUid(), gold, "umi");
        }
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
