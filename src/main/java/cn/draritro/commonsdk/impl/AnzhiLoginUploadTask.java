package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

/**
 * Reports the extended role data together with the seconds elapsed since the Anzhi login started.
 */
class AnzhiLoginUploadTask implements Runnable {

    final AnzhiSdk owner;
    final Activity activity;
    final CommonSdkExtendData data;

    AnzhiLoginUploadTask(AnzhiSdk anzhisdk, Activity activity1, CommonSdkExtendData commonsdkextenddata) {
        super();
        owner = anzhisdk;
        activity = activity1;
        data = commonsdkextenddata;
    }

    @Override
    public void run() {
        // The thread gets its own Looper because the server call may need one; the looper is quit
        // afterwards, so the thread ends.
        Looper.prepare();
        long elapsed = System.currentTimeMillis() - AnzhiSdk.loginStartTime;
        // Elapsed time is sent in whole seconds, so 2500 ms becomes "2".
        ServerApi.getInstance(activity).submitExtendData(AnzhiSdk.uid, data,  (new StringBuilder()).append(elapsed / 1000L).toString(), "anzhi");
        SdkConfig.sessionActive = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
