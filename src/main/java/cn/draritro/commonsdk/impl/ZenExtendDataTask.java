/*
 * Runs on a new thread that ZenCommonSdk starts only when userId is non-empty, submitting extended
 * data with the session length and then marking the session active.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class ZenExtendDataTask implements Runnable {
  final ZenCommonSdk sdk;
  final Activity activity;
  final CommonSdkExtendData data;

  ZenExtendDataTask(ZenCommonSdk sdk, Activity activity, CommonSdkExtendData data) {
    this.sdk = sdk;
    this.activity = activity;
    this.data = data;
  }

  @Override
  public void run() {
    // Gives this thread a Looper, so code in the call that needs one has it; loop returns after
    // quitSafely.
    Looper.prepare();
    long time2 = System.currentTimeMillis() - ZenCommonSdk.loginTime;
    ServerApi.getInstance(activity).submitExtendData(ZenCommonSdk.userId, data, time2 / 1000 + "", "zen");
    SdkConfig.sessionActive = true;
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
