/*
 * Runs on a new thread: submits extended data for the static AnFan userId with the session length
 * in seconds, then marks the session active.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class AnFanExtendDataTask implements Runnable {
  final AnFanCommonSdk sdk;
  final Activity activity;
  final CommonSdkExtendData data;

  AnFanExtendDataTask(AnFanCommonSdk sdk, Activity activity, CommonSdkExtendData data) {
    this.sdk = sdk;
    this.activity = activity;
    this.data = data;
  }

  @Override
  public void run() {
    Looper.prepare();
    // A login 125400 ms earlier gives "125"; the long division truncates.
    long time2 = System.currentTimeMillis() - AnFanCommonSdk.loginTime;
    ServerApi.getInstance(activity).submitExtendData(AnFanCommonSdk.userId, data, time2 / 1000 + "", "anfan");
    SdkConfig.sessionActive = true;
    // Calling quitSafely before loop lets loop drain the messages already due and return, so the
    // thread ends.
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
