package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * 上报给服务器结果
 *
 */
class ReportTask implements Runnable {

    /**
     * Reports the login of the given uid with the "uc" tag.
     */
    final UcChannelSdk channel;
    final String uid;

    ReportTask(UcChannelSdk channel, String uid) {
        this.channel = channel;
        this.uid = uid;
    }

    @Override
    public void run() {
        Looper.prepare();
        ServerApi.getInstance(channel.activity).reportLogin(uid, "uc");
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

}
