package cn.draritro.commonsdk.impl;

import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * Sends gold only when a Baina userId is set; the thread ends either way.
 */
class BnGoldsTask implements Runnable {

    final BnSdkAdapter owner;
    final int amount;

    BnGoldsTask(BnSdkAdapter bnsdkadapter, int amount1) {
        super();
        owner = bnsdkadapter;
        amount = amount1;
    }

    @Override
    public void run() {
        Looper.prepare();
        if (!TextUtils .isEmpty(owner.userId))
            ServerApi.getInstance(owner.activity).sendGolds((new StringBuilder()).append(owner.userId).toString(), amount, "bn");
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
