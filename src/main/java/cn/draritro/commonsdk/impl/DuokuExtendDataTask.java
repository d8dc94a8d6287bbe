/*
 * Background job that submits extended game data for the static DuokuSdkAdapter.userId under the
 * "duoku" tag, with the whole seconds since DuokuSdkAdapter.loginTime, then marks the session
 * active. The adapter only starts it when userId is non-empty.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class DuokuExtendDataTask implements Runnable {

    final DuokuSdkAdapter owner;
    final Activity activity;
    final CommonSdkExtendData data;

    DuokuExtendDataTask(DuokuSdkAdapter duokusdkadapter, Activity activity1, CommonSdkExtendData commonsdkextenddata) {
        super();
        owner = duokusdkadapter;
        activity = activity1;
        data = commonsdkextenddata;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Example: 125,900 ms elapsed gives "125" after integer division by 1000.
        long elapsed = System.currentTimeMillis() - DuokuSdkAdapter.loginTime;
        ServerApi.getInstance(activity).submitExtendData(DuokuSdkAdapter.userId, data,  (new StringBuilder()).append(elapsed / 1000L).toString(), "duoku");
        SdkConfig.sessionActive = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
