/*
 * Runs submitExtendData's work on its own thread. It submits role data to Game Center and then to
 * the server, together with the seconds elapsed since the last login or reLogin started, and marks
 * the session active.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class SubmitExtendRunnable implements Runnable {
    final OppoSdkAdapter sdk;
    final Activity activity;
    final CommonSdkExtendData data;

    SubmitExtendRunnable(OppoSdkAdapter sdk,Activity activity, CommonSdkExtendData data) {
        this.sdk = sdk;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        // A Looper is prepared so that code needing one can run on this thread; it is quit at the
        // end.
        Looper.prepare();
        // loginStartTime is in milliseconds, so 125400 ms elapsed becomes "125" after the long
        // division below.
        long loginTime = System.currentTimeMillis() - OppoSdkAdapter.loginStartTime;
        sdk.uploadExtendInfo(activity, data);
        ServerApi.getInstance(activity).submitExtendData(OppoSdkAdapter.currentUser.id, data,
                (loginTime / 1000) + "", "oppo");
        SdkConfig.sessionActive = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
