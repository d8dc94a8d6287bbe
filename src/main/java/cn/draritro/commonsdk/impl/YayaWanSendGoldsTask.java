/*
 * Sends a gold amount to the server for the YayaWan uid on a worker thread, skipping the call when
 * uid is empty; the looper is prepared for ServerApi and quit after the call.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ServerApi;

class YayaWanSendGoldsTask implements Runnable {

    final YayaWanSdk owner;
    final int gold;

    YayaWanSendGoldsTask(YayaWanSdk owner, int gold) {
        this.owner = owner;
        this.gold = gold;
    }

    @Override
    public void run() {
        Looper.prepare();

        if (!TextUtils.isEmpty(owner.uid)) {
            
            ServerApi.getInstance(owner.activity).sendGolds(owner.uid + "", gold, "yayawan");

           
        }
        Looper.myLooper().quitSafely();
        Looper.loop();

    }
}
