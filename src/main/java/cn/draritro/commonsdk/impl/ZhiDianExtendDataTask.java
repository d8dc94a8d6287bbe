/*
 * Sends the player's role data for the "y6" channel to the game server off the calling thread and
 * hands the server id to ZhiDianManager. ZhiDianSdk.submitExtendData starts it. It reads the SDK's
 * uid and the static loginTime set by login.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

import com.zhidian.gamesdk.manager.ZhiDianManager;

class ZhiDianExtendDataTask implements Runnable {
    final ZhiDianSdk sdk;
    final CommonSdkExtendData sdkExtendData;
    final Activity activity;

    ZhiDianExtendDataTask(ZhiDianSdk zhiDianSdk, CommonSdkExtendData sdkExtendData2, Activity activity2) {
        this.sdk=zhiDianSdk;
        this.sdkExtendData=sdkExtendData2;
        this.activity=activity2;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Online duration since login, sent in seconds. For example, 61999 ms gives "61".
        long lasttime = System.currentTimeMillis() - ZhiDianSdk.loginTime;
        // Nothing is sent before a uid exists or when no data was given, but the session flag
        // below is still set.
        if (!TextUtils.isEmpty(sdk.uid) && sdkExtendData != null) {
            ServerApi.getInstance(activity).submitExtendData(sdk.uid, sdkExtendData, (lasttime / 1000) + "",
                    "y6");
            // The SDK's area is updated only when a server id is present, so an empty id keeps the
            // previous area.
            if (!TextUtils.isEmpty(sdkExtendData.getServceId())) {
                ZhiDianManager.setCpArea(sdkExtendData.getServceId());
            }
        }
        SdkConfig.sessionActive=true;
        // Quitting first lets loop return once due messages are handled, so the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
