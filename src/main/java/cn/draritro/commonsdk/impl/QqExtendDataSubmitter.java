/*
 * Background task that submits game extend data for the current QQ user to the server, together
 * with the seconds elapsed since login started. It then marks the session active, and is meant to
 * run on a thread of its own.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

/**
 * qq提交扩展参数给服务器;
 */
class QqExtendDataSubmitter implements Runnable {
    final QqSdkAdapter sdk;
    final Activity activity;
    final CommonSdkExtendData extendData;

    QqExtendDataSubmitter(QqSdkAdapter sdk, Activity activity, CommonSdkExtendData extendData) {
        this.sdk = sdk;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Elapsed milliseconds since QqSdkAdapter.loginStartTime; dividing by 1000 truncates to
        // whole seconds, e.g. 65,400 ms is sent as "65".
        long time = System.currentTimeMillis() - QqSdkAdapter.loginStartTime;
        ServerApi.getInstance(activity).submitExtendData(QqSdkAdapter.qqUserInfo.uid, extendData, time / 1000 + "", "qq");
        SdkConfig.sessionActive = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
