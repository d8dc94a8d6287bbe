package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

class MogooUploadTask implements Runnable {
  final MogooSdkAdapter adapter;
  
  final String uid;
  
  MogooUploadTask(MogooSdkAdapter adapter, String uid) {
    this.adapter = adapter;
    this.uid = uid;
  }
  
  public void run() {
    Looper.prepare();
    ServerApi.getInstance(this.adapter.activity).reportLogin(this.uid, "mogoo");
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
