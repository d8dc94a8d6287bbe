/*
 * Runs on the thread that UcChannelSdk.submitExtendData starts and reports role data to the server
 * under the "uc" tag. It uses the static uid and the time since UcChannelSdk.loginTime, then marks
 * the session active.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class ExtendDataUcTask implements Runnable {

    final UcChannelSdk channel;
    final Activity activity;
    final CommonSdkExtendData extendData;

    ExtendDataUcTask(UcChannelSdk channel, Activity activity, CommonSdkExtendData extendData) {
        this.channel = channel;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        Looper.prepare();
        long now = System.currentTimeMillis();
        // loginTime is set by UcChannelSdk.login; for example 65400 ms elapsed becomes "65" after
        // the division.
        long time = now - UcChannelSdk.loginTime;
        ServerApi.getInstance(activity).submitExtendData(UcChannelSdk.uid, extendData, time / 1000 + "", "uc");
        SdkConfig.sessionActive = true;
        // Quitting before loop means loop drains pending messages and returns instead of blocking
        // forever.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
