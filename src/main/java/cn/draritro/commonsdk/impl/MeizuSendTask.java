package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

/**
 * Runs on its own thread so the server call to report golds does not block the caller.
 */
class MeizuSendTask implements Runnable {
  final MeizuSdk meizuSdk;
  
  final int code;
  
  MeizuSendTask(MeizuSdk meizuSdk, int code) {
    this.meizuSdk = meizuSdk;
    this.code = code;
  }
  
  public void run() {
    // Looper.prepare lets the server call create handlers on this worker thread; the looper is
    // quit after it.
    Looper.prepare();
    // Uses the static MeizuSdk.uid, so it reports against whichever user last logged in.
    ServerApi.getInstance(this.meizuSdk.activity).sendGolds(MeizuSdk.uid, this.code, "mz");
    SdkConfig.sessionActive = true;
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
