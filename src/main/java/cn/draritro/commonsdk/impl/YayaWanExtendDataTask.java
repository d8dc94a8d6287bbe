/*
 * Submits role data to the server on a worker thread for the YayaWan uid, together with the whole
 * seconds since YayaWanSdk.loginTime; unlike the Umi version it passes nothing to the channel SDK.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class YayaWanExtendDataTask implements Runnable {

    final YayaWanSdk owner;
    final CommonSdkExtendData data;
    final Activity activity;

    YayaWanExtendDataTask(YayaWanSdk owner, CommonSdkExtendData data, Activity activity) {
        this.owner = owner;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public void run() {
        Looper.prepare();
        long loginTimes = (System.currentTimeMillis() - YayaWanSdk.loginTime) ;
        
        // Needs both a non-empty uid, set by YayaWanLoginCallback, and non-null data; otherwise
        // only sessionActive is set.
        if (!TextUtils.isEmpty(owner.uid)) {
            if (data != null) {
                ServerApi.getInstance(activity).submitExtendData(owner.uid, data, loginTimes/1000+ "", "yayawan");
            }
        }
        SdkConfig.sessionActive = true;
        Looper.myLooper().quitSafely();
        Looper.loop();

    }
}
