/*
 * Worker-thread job started by XiaomiSdkAdapter.submitExtendData. It posts the extend data for the
 * logged-in account, with the seconds since the last login call, under "mi", then marks the
 * session active.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class XiaomiExtendDataTask implements Runnable {
  final Activity activity;
  
  final XiaomiSdkAdapter adapter;
  
  final CommonSdkExtendData data;
  
  XiaomiExtendDataTask(XiaomiSdkAdapter adapter, Activity activity, CommonSdkExtendData data) {
    this.adapter = adapter;
    this.activity = activity;
    this.data = data;
  }
  
  public void run() {
    Looper.prepare();
    long l = System.currentTimeMillis() - XiaomiSdkAdapter.loginTime;
    // account.getUid() is read without a null check, so a completed login is required. l / 1000
    // truncates, so 59999 ms gives "59".
    ServerApi.getInstance(this.activity).submitExtendData(XiaomiSdkAdapter.account.getUid() + "", this.data, l / 1000L + "", "mi");
    SdkConfig.sessionActive = true;
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
