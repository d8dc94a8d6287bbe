/*
 * Background job that reports a gold amount for the static DuokuSdkAdapter.userId under the
 * "duoku" tag. The adapter starts it without checking userId, and it does not touch the session
 * flag.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

class DuokuGoldsTask implements Runnable {

    final DuokuSdkAdapter owner;
    final int amount;

    DuokuGoldsTask(DuokuSdkAdapter duokusdkadapter, int amount1) {
        super();
        owner = duokusdkadapter;
        amount = amount1;
    }

    @Override
    public void run() {
        Looper.prepare();
        ServerApi.getInstance(owner.activity).sendGolds(DuokuSdkAdapter.userId, amount, "duoku");
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
