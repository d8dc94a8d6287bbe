package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * Reports a login payload for the "3k" channel on a background thread, which ends afterward.
 */
class ChannelNotifyRunnable implements Runnable {
    final CommonSdkImpl3k adapter;
    final String payload;

    ChannelNotifyRunnable(CommonSdkImpl3k adapter, String payload) {
        this.adapter = adapter;
        this.payload = payload;
    }

    @Override
    public void run() {
        Looper.prepare();
        ServerApi.getInstance(adapter.activity).reportLogin(payload, "3k");
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
