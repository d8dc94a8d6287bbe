/*
 * Background task that sends extend data for the logged-in Tianwan user, tagged "tianwan", with
 * the seconds since TianwanSdk.loginStartTime, then marks the session active;
 * TianwanSdk.submitExtendData starts it only once uid is set.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

/**
 * Tianwan提交扩展参数给服务器
 */
class TianwanExtendDataSubmitter implements Runnable {
    final TianwanSdk sdk;
    final Activity activity;
    final CommonSdkExtendData extendData;

    TianwanExtendDataSubmitter(TianwanSdk sdk, Activity activity, CommonSdkExtendData extendData) {
        this.sdk = sdk;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Whole seconds since login began, e.g. 3,999 ms becomes "3" because long division
        // truncates.
        long time = System.currentTimeMillis() - TianwanSdk.loginStartTime;
        ServerApi.getInstance(activity).submitExtendData(TianwanSdk.uid, extendData, time / 1000 + "", "tianwan");
        SdkConfig.sessionActive = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
