/*
 * Submits extended game data for the static uuptId on a background thread with the online time in
 * whole seconds since loginTimeMillis, marks the session active, and quits its looper so the
 * thread can end.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class UucunExtendDataRunnable implements Runnable {
  final UucunSdk owner;
  final CommonSdkExtendData extendData;
  final Activity activity;

  UucunExtendDataRunnable(UucunSdk owner, Activity activity,
      CommonSdkExtendData extendData) {
    super();
    this.owner = owner;
    this.activity = activity;
    this.extendData = extendData;
  }

  @Override
  public void run() {
    Looper.prepare();
    long currentTimeMillis = System.currentTimeMillis();
    // A login at 1000 ms and a run at 61500 ms give 60500 ms, which is sent as "60".
    long gapTime = currentTimeMillis - UucunSdk.loginTimeMillis;
    String onlineTime = (gapTime / 1000) + "";
    ServerApi.getInstance(activity).submitExtendData(UucunSdk.uuptId, extendData,
        onlineTime, "uucun");
    SdkConfig.sessionActive = true;
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
