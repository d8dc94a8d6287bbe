package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * Sends gold on a background thread with its own Looper, which is quit afterward.
 */
class SendGoldsRunnable implements Runnable {
    final OppoSdkAdapter sdk;
    final int goldCount;

    SendGoldsRunnable(OppoSdkAdapter sdk, int goldCount) {
        this.sdk = sdk;
        this.goldCount = goldCount;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Needs currentUser to be set and an activity recorded on the adapter.
        ServerApi.getInstance(sdk.currentActivity).sendGolds(OppoSdkAdapter.currentUser.id,
                goldCount, "oppo");
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
