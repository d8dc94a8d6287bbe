/*
 * Worker-thread job that uploads game extend data for the logged-in 360 user, tagged with channel
 * "360" and the whole seconds elapsed since Qihoo360Sdk.loginTime.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;

class ExtendDataTask360 implements Runnable {
    final Qihoo360Sdk sdk;
    final Activity activity;
    final CommonSdkExtendData data;

    ExtendDataTask360(Qihoo360Sdk qihoo360Sdk, Activity activity, CommonSdkExtendData commonSdkExtendData) {
        this.sdk = qihoo360Sdk;
        this.activity = activity;
        this.data = commonSdkExtendData;
    }

    public void run() {
        // Looper.prepare lets ServerApi use Looper-bound APIs on this worker thread; the looper is
        // quit after the request.
        Looper.prepare();
        // Session length is whole seconds as a string: a login at 1,000,000 ms and a submit at
        // 1,065,500 ms send "65". Qihoo360Sdk.userInfo must already be set, or getId() throws.
        ServerApi.getInstance(this.activity).submitExtendData(Qihoo360Sdk.userInfo.getId(), this.data, (System.currentTimeMillis() - Qihoo360Sdk.loginTime) / 1000 + "", "360");
        // Quitting before loop() makes loop() run the messages the request already queued and then
        // return, so the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
