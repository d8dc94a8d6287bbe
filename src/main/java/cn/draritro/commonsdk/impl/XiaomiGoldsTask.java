/*
 * Worker-thread job started by XiaomiSdkAdapter.sendGolds. It reports the gold amount for the
 * logged-in account's uid to ServerApi under "mi" and, unlike the Mogoo task, leaves sessionActive
 * unchanged.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

class XiaomiGoldsTask implements Runnable {
  final int code;
  
  final XiaomiSdkAdapter adapter;
  
  XiaomiGoldsTask(XiaomiSdkAdapter adapter, int code) {
    this.adapter = adapter;
    this.code = code;
  }
  
  public void run() {
    Looper.prepare();
    ServerApi.getInstance(this.adapter.activity).sendGolds(XiaomiSdkAdapter.account.getUid() + "", this.code, "mi");
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
