/*
 * Submits extended game data for the current Unipay user on a background thread, together with the
 * whole seconds since the last login or relogin, and then marks the SDK session active.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class UnipayExtendDataRunnable implements Runnable {
  final UnipaySdk owner;
  final CommonSdkExtendData extendData;
  final Activity activity;

  UnipayExtendDataRunnable(UnipaySdk owner, Activity activity,
      CommonSdkExtendData extendData) {
    super();
    this.owner = owner;
    this.activity = activity;
    this.extendData = extendData;
  }

  @Override
  public void run() {
    // A looper is prepared so code on this thread that needs one can run; it is quit at the end.
    Looper.prepare();
    long currentTimeMillis = System.currentTimeMillis();
    long gapTime = currentTimeMillis - UnipaySdk.loginTimeMillis;
    // Integer division truncates, so a gap of 125900 ms is sent as "125"; the value is sent as
    // text.
    String onlineTime = (gapTime / 1000) + "";
    ServerApi.getInstance(activity).submitExtendData(owner.userInfo.getUserId(), extendData, onlineTime,
        "unipay");
    SdkConfig.sessionActive = true;
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
