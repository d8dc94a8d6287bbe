/*
 * Worker-thread job started by MogooSdkAdapter.sendGolds. It reports the gold amount for the
 * static uid to ServerApi under "mogoo", using the adapter's current activity, then marks the
 * session active.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

class MogooGoldsTask implements Runnable {
  final int code;
  
  final MogooSdkAdapter adapter;
  
  MogooGoldsTask(MogooSdkAdapter adapter, int code) {
    this.adapter = adapter;
    this.code = code;
  }
  
  public void run() {
    Looper.prepare();
    ServerApi.getInstance(this.adapter.activity).sendGolds(MogooSdkAdapter.uid, this.code, "mogoo");
    SdkConfig.sessionActive = true;
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
