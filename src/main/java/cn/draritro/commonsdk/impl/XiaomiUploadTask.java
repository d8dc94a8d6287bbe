package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * Reports a login for a Xiaomi uid to the game server from a worker thread.
 */
class XiaomiUploadTask implements Runnable {
  final XiaomiSdkAdapter adapter;
  
  final String uid;
  
  XiaomiUploadTask(XiaomiSdkAdapter adapter, String uid) {
    this.adapter = adapter;
    this.uid = uid;
  }
  
  public void run() {
    // Looper.prepare and Looper.loop give the worker thread a message loop, quit after the report.
    Looper.prepare();
    ServerApi.getInstance(this.adapter.activity).reportLogin(this.uid, "mi");
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
