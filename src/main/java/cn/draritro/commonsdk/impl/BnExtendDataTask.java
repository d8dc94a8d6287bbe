/*
 * Background job that submits extended game data for the adapter's userId under the "bn" tag, with
 * the whole seconds since BnSdkAdapter.loginTime. It then marks the session active.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class BnExtendDataTask implements Runnable {

    final BnSdkAdapter owner;
    final CommonSdkExtendData data;
    final Activity activity;

    BnExtendDataTask(BnSdkAdapter bnsdkadapter, CommonSdkExtendData commonsdkextenddata, Activity activity1) {
        super();
        owner = bnsdkadapter;
        data = commonsdkextenddata;
        activity = activity1;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Integer division truncates: 61,500 ms since login becomes "61". If login() never ran,
        // loginTime is 0 and the value is seconds since the epoch.
        long elapsed = System.currentTimeMillis() - BnSdkAdapter.loginTime;
        // The upload is skipped when there is no userId or no data, but the session flag below is
        // still set.
        if (!TextUtils.isEmpty(owner.userId) && data != null) {
            ServerApi.getInstance(activity).submitExtendData(owner.userId, data,  (new StringBuilder()).append(elapsed / 1000L).toString(), "bn");
        }
        SdkConfig.sessionActive = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
