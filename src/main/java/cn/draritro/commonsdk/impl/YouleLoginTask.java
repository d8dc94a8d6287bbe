/*
 * Reports a login for the given user id to the game server with "0" as the second argument, on a
 * thread started by YouleSdk.reportLogin.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

class YouleLoginTask implements Runnable {
    final YouleSdk sdk;
    final String userId;

    YouleLoginTask(YouleSdk youleSdk, String userId) {
        this.sdk=youleSdk;
        this.userId=userId;
    }

    @Override
    public void run() {
        Looper.prepare();
        ServerApi.getInstance(sdk.activity).reportLogin(userId, "0");
        // Quitting before loop lets loop process what is already due on the queue and then return,
        // so the thread finishes.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
