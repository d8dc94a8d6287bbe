package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * 上报给服务器结果
 *
 */
class ReportTask implements Runnable {

    /**
     * Sends the charge report text with the "uc" tag.
     */
    final UcChannelSdk channel;
    final String str;

    ReportTask(UcChannelSdk channel, String str) {
        this.channel = channel;
        this.str = str;
    }

    @Override
    public void run() {
        Looper.prepare();
        ServerApi.getInstance(channel.activity).reportLogin(str, "uc");
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

}
